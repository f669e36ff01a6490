/*
 * Routes a view's focus changes to one of two targets chosen by mode: mode 0 refreshes a
 * DropdownController's icon, and any other mode updates a FilterPopup's focus state.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
   public final int mode;
   public final FocusOwner target;

   public FocusChangeHandler(FocusOwner obj, int i) {
      this.mode = i;
      this.target = obj;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      int mode = this.mode;
      FocusOwner obj = this.target;
      switch(mode) {
         case 0:
            DropdownController c = (DropdownController)obj;
            c.updateIcon(c.shouldShowIcon());
            return;
         default:
            FilterPopup popup = (FilterPopup)obj;
            popup.hasFocus = hasFocus;
            popup.refreshState();
            // Losing focus collapses the popup and clears its dirty flag.
            if (!hasFocus) {
               popup.setExpanded(false);
               popup.popupDirty = false;
            }

      }
   }
}
