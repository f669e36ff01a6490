/*
 * Routes a list-item click to one of three owners chosen by kind: 0 a SpinnerPopup, 1 a
 * MaterialAutoCompleteTextView and its ListPopup dropdown, any other value a SearchView. Each
 * branch casts target without a check, so target must match its kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        int t = this.kind;
        Object target = this.target;
        switch (t) {
            case 0:
                // The spinner is moved to the clicked position, a click is forwarded with the
                // adapter's id only when the spinner has a listener, and the popup is then
                // dismissed.
                SpinnerPopup popup = (SpinnerPopup) target;
                AdapterView spinner = popup.spinner;
                spinner.setSelection(i);
                if (spinner.getOnItemClickListener() != null) {
                    spinner.performItemClick(view, i, popup.adapter.getItemId(i));
                }
                popup.dismiss();
                break;
            case 1:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) target;
                Object obj = materialAutoCompleteTextView.e;
                // A negative position means no row was passed in, so the dropdown's selected item
                // is used, or null while the popup is hidden; otherwise the adapter's item at that
                // position is used.
                CharSequence string = MaterialAutoCompleteTextView.a(
                        materialAutoCompleteTextView,
                        i < 0 ? !((ListPopup) obj).popup.isShowing() ? null : ((ListPopup) obj).dropDownList.getSelectedItem() : materialAutoCompleteTextView.getAdapter().getItem(i));
                // Passing false keeps the new text from starting a filter pass.
                materialAutoCompleteTextView.setText(string, false);
                AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // A missing view or negative position is replaced by the dropdown's current
                    // selection; with the popup hidden this gives null, -1 and Long.MIN_VALUE.
                    if (view == null || i < 0) {
                        if (!((ListPopup) obj).popup.isShowing()) {
                            view = null;
                        } else {
                            view = ((ListPopup) obj).dropDownList.getSelectedView();
                        }
                        i = !((ListPopup) obj).popup.isShowing() ? -1 : ((ListPopup) obj).dropDownList.getSelectedItemPosition();
                        if (!((ListPopup) obj).popup.isShowing()) {
                            l = Long.MIN_VALUE;
                        } else {
                            l = ((ListPopup) obj).dropDownList.getSelectedItemId();
                        }
                    }
                    // The dropdown list, not the view that received the click, is reported as the
                    // parent.
                    onItemClickListener.onItemClick(((ListPopup) obj).dropDownList, view, i, l);
                }
                ((ListPopup) obj).dismiss();
                break;
            default:
                ((SearchView) target).n(i);
                break;
        }
    }
}
