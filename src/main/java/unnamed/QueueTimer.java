/*
 * Counts down from the chosen delay in one-second ticks; nothing happens on a tick, and when the
 * time is up playback pauses.
 */
package unnamed;

import android.os.CountDownTimer;

/**
 * The music sleep timer: when the chosen time is up, playback pauses and the timer is dropped.
 * Started as `task.sleepTimer = new QueueTimer(task, ms).start()`.
 */
public final class QueueTimer extends CountDownTimer {
    private final MediaPlaybackTask task;

    public QueueTimer(MediaPlaybackTask task, long millisInFuture) {
        // The tick interval is 1000 ms; the constructor does not start the countdown.
        super(millisInFuture, 1000L);
        this.task = task;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        task.pausePlayback();
        // Clearing the field tells the task no timer is pending, so a later check sees none
        // running.
        task.sleepTimer = null;
    }
}
