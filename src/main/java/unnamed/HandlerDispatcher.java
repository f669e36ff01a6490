package unnamed;

import android.os.Handler;

public final class HandlerDispatcher {
	public final Handler handler;
	public final PlayerEventsHandler listener;
	public boolean active;

	public HandlerDispatcher(Handler handler, PlayerEventsHandler playerListener) {
		this.handler = handler;
		this.listener = playerListener;
	}
}
