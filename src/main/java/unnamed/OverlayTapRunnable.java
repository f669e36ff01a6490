/*
 * A deferred task that moves the circular clip tap view inside the given overlay to the stored x
 * and y by calling updatePosition. Both branches of the mode switch do the same thing, so mode
 * does not change the outcome.
 */
package unnamed;

import android.view.View;

import com.fenlavex.player.dtpv.youtube.YouTubeOverlay;
import com.fenlavex.player.dtpv.youtube.views.CircleClipTapView;
import com.strstudioapps.player.stplayer.R;

public final class OverlayTapRunnable implements Runnable {
	public final float x;
	public final float y;
	public final YouTubeOverlay overlay;
	public final int mode;
	public OverlayTapRunnable(YouTubeOverlay overlay, float x, float y, int mode) {
		this.mode = mode;
		this.x = x;
		this.y = y;
		this.overlay = overlay;
	}
	
	@Override
	public final void run() {
		View view = this.overlay;
		switch(mode) {
			case 0: 
			{
				((CircleClipTapView) view.findViewById(R.id.circle_clip_tap_view)).updatePosition(this.x, this.y);
				return;
			}
			default: 
			{
				((CircleClipTapView) view.findViewById(R.id.circle_clip_tap_view)).updatePosition(this.x, this.y);
				return;
			}
		}
	}
}
