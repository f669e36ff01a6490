/*
 * Callback receiving a source, an event name and a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public interface BundleEventListener {
	void onEvent(String source, String event, Bundle extras);
}
