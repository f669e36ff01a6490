/*
 * Pairs a Handler with an analytics collector and a mutable active flag, which starts false since
 * the constructor leaves it unset.
 */
package unnamed;

import android.os.Handler;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class HandlerDispatcher {
	public final Handler handler;
	public final DefaultAnalyticsCollector listener;
	public boolean active;

	public HandlerDispatcher(Handler handler, DefaultAnalyticsCollector playerListener) {
		this.handler = handler;
		this.listener = playerListener;
	}
}
