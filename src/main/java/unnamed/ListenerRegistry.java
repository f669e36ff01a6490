/*
 * Keeps listeners in a copy-on-write list and their lifecycle bindings in a map. unregister drops
 * both, detaches the lifecycle observer, then runs onChanged, even when the listener was never
 * registered.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
  public final Runnable onChanged;
  public final CopyOnWriteArrayList listeners;
  public final HashMap bindings;

  public ListenerRegistry(Runnable onChanged) {
    this.onChanged = onChanged;
    this.listeners = new CopyOnWriteArrayList();
    this.bindings = new HashMap();
  }

  public final void unregister(RegisteredListener listener) {
    this.listeners.remove(listener);
    Binding binding = (Binding)this.bindings.remove(listener);
    if (binding != null) {
      binding.lifecycle.removeObserver(binding.observer);
      binding.observer = null;
    }

    this.onChanged.run();
  }
}
