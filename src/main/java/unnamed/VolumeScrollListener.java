/*
 * Turns vertical drags into volume steps. onDown clears the accumulated distance and the shared
 * gesture flag. Each mostly vertical onScroll sets that flag, turns off user input on the host's
 * ViewPager2, and adds its distance toward a threshold.
 */
package unnamed;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

public final class VolumeScrollListener extends GestureDetector.SimpleOnGestureListener {
    public final kotlin.jvm.internal.Ref.BooleanRef gestureState;
    public final PlayerFragment host;
    public final AudioManager audioManager;
    public float scrollAccumulator;

    public VolumeScrollListener(kotlin.jvm.internal.Ref.BooleanRef gestureState, PlayerFragment host, AudioManager audioManager) {
        this.gestureState = gestureState;
        this.host = host;
        this.audioManager = audioManager;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        e.getClass();
        scrollAccumulator = 0.0f;
        gestureState.element = false;
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        e2.getClass();
        // When horizontal distance is at least as large as vertical, the scroll is left unhandled
        // so the pager can page.
        if (Math.abs(distanceY) <= Math.abs(distanceX)) {
            return false;
        }

        gestureState.element = true;
        PlayerBinding viewHolder = host.viewHolder;
        if (viewHolder != null) {
            ((ViewPager2) viewHolder.viewPager).setUserInputEnabled(false);
        }

        float accumulated = scrollAccumulator + distanceY;
        scrollAccumulator = accumulated;
        // Each 30 units of accumulated vertical travel gives one step; for example, 18 then 14
        // makes 32, which raises the volume once and discards the remainder. Negative travel
        // lowers it instead.
        if (Math.abs(accumulated) >= 30.0f) {
            int delta = scrollAccumulator > 0.0f ? 1 : -1;
            audioManager.adjustStreamVolume(3, delta, 1);
            scrollAccumulator = 0.0f;
        }

        return true;
    }
}
