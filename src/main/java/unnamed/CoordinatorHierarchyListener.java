/*
 * Relays child add and remove notifications from a CoordinatorLayout to the listener stored in its
 * mOnHierarchyChangeListener field, when one is set. On removal the layout first recomputes its
 * children through onChildViewsChanged, so its own bookkeeping is updated before the outer
 * listener hears of the change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
   public final CoordinatorLayout coordinatorLayout;

   public CoordinatorHierarchyListener(CoordinatorLayout coordinatorLayout) {
      this.coordinatorLayout = coordinatorLayout;
   }

   @Override
   public final void onChildViewAdded(View view, View view2) {
      CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
      ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.mOnHierarchyChangeListener;
      // The outer listener is optional; with none set, an added child triggers no work here at
      // all.
      if(onHierarchyChangeListener != null) {
         onHierarchyChangeListener.onChildViewAdded(view, view2);
      }

   }

   @Override
   public final void onChildViewRemoved(View view, View view2) {
      CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
      // 2 marks a removed child
      coordinatorLayout.onChildViewsChanged(2);
      ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.mOnHierarchyChangeListener;
      if(onHierarchyChangeListener != null) {
         onHierarchyChangeListener.onChildViewRemoved(view, view2);
      }

   }
}
