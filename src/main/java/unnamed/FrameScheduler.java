/*
 * Per-frame scheduler tied to a host controller. The constructor builds an empty keyed collection
 * of pending callbacks, an empty list of frame callbacks, and two runnables that each hold a
 * reference back to this scheduler. It starts stopped at a time scale of 1.0. A static ThreadLocal
 * gives each thread its own instance slot.
 */
package unnamed;

import java.util.ArrayList;

public final class FrameScheduler {
  public static final ThreadLocal threadInstance = new ThreadLocal();
  public boolean running = false;
  public final TaggedHolder frameRunnable;
  public final ArrayList frameCallbacks;
  public final ProDialogTask postFrameRunnable;
  public float timeScale;
  public AdLoadListener frameListener;
  public final BookmarkController host;
  public final KeyedCollection pendingCallbacks;

  public FrameScheduler(BookmarkController bookmarkController) {
    KeyedCollection keyedCollection = new KeyedCollection(0);
    this.pendingCallbacks = keyedCollection;
    this.frameCallbacks = new ArrayList();
    this.frameRunnable = new TaggedHolder(9, this);
    this.postFrameRunnable = new ProDialogTask(1, this);
    // A scale of 1.0 means time passes at normal speed until something changes it.
    this.timeScale = 1.0f;
    this.host = bookmarkController;
  }
}
