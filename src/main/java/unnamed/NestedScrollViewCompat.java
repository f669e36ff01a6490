/*
 * Sets the frame content velocity of a NestedScrollView and silently ignores a LinkageError raised
 * when the runtime library lacks that method.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollViewCompat {
   public static void setScrollVelocity(NestedScrollView view, float velocity) {
      try {
         view.setFrameContentVelocity(velocity);
      } catch (LinkageError e) {
      }

   }
}
