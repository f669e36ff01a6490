/*
 * Base for RecyclerView scroll callbacks: subclasses must implement onScrolled,
 * onScrollStateChanged does nothing unless overridden, and it takes the state before the view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
   public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);

   public void onScrollStateChanged(int newState, RecyclerView recyclerView) {
   }
}
