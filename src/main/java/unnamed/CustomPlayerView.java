/*
 * Extends the media3 PlayerView with a timed message line and a lock mode. showMessage and the
 * lock handling share the clearText runnable: it clears the message and ends the window in which a
 * second tap unlocks. onTouchEvent swallows every touch while locked, and on lift either shows the
 * hint or unlocks.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.media3.ui.PlayerView;

import com.fenlavex.player.PlayerActivity;
import com.strstudioapps.player.stplayer.R;

/**
 * The player's PlayerView: short messages over the video (resize mode, orientation, night mode),
 * the lock state (while locked a tap only shows the unlock hint, a second tap while it shows
 * unlocks) and the double-tap seek overlay.
 */
public class CustomPlayerView extends PlayerView {
    /**
     * Resetting iconLockShown here means a tap after the hint has timed out shows the hint again
     * instead of unlocking.
     */
    public final Runnable clearText = new Runnable() {
        @Override
        public void run() {
            setCustomErrorMessage(null);
            iconLockShown = false;
        }
    };
    public boolean iconLock;
    public boolean iconLockShown;

    public CustomPlayerView(Context context) {
        this(context, null);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the text in the player's message line and clears it after timeout ms. */
    public void showMessage(String text, long timeout) {
        // Cancels the pending clear of an earlier message, so the new text gets its full timeout
        // instead of being cleared early by the old timer.
        removeCallbacks(this.clearText);
        setCustomErrorMessage(text);
        postDelayed(this.clearText, timeout);
    }

    /** Locked: the controller stays hidden and taps show the unlock hint instead. */
    public void setIconLock(boolean locked) {
        this.iconLock = locked;
        if (locked) {
            setControllerHideOnTouch(false);
            setUseController(false);
        } else {
            setUseController(true);
            setControllerHideOnTouch(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed while locked, so the PlayerView never toggles its controller.
        // Only the lift of a finger acts.
        if (this.iconLock) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // Example: a tap at 0 s shows the hint for 2000 ms, and a tap at 1.5 s unlocks. A
                // tap at 2.5 s instead finds the hint cleared and shows it again.
                if (this.iconLockShown) {
                    // Drops the pending clear and runs it at once, so the hint disappears now and
                    // iconLockShown is false again before the lock is lifted.
                    removeCallbacks(this.clearText);
                    this.clearText.run();
                    PlayerActivity.controlsLocked = false;
                    setIconLock(false);
                    showController();
                } else {
                    showMessage(getContext().getString(R.string.player_unlock), 2000L);
                    this.iconLockShown = true;
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
