package unnamed;

import android.os.Bundle;

/**
 * An interface that can receive Bundle events.
 */
public interface BundleEventListener2 {

  /**
   * Called with an event and its parameters.
   *
   * @param name The name of the event.
   * @param params The bundle containing the event parameters.
   */
  void onEvent(String name, Bundle params);
}
