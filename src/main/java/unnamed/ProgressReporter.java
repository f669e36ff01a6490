/*
 * Throttles progress updates for a copy and turns them into CopyProgress values on the owner's
 * LiveData tracker. Each reportProgress call reads one-element arrays holding the last post time,
 * the current item index and the bytes already counted. Because only index 0 is read each time,
 * whoever holds the same arrays can advance them between calls. The tracker is created on the
 * owner at the first post if it is absent.
 */
package unnamed;

import android.icu.text.DecimalFormat;

import androidx.lifecycle.MutableLiveData;

/**
 * Posts copy progress to the owner's tracker, at most once every 20 ms.
 */
public final class ProgressReporter {
    public final SelectionState owner;
    public final long[] lastTimes;
    public final int taskId;
    public final int[] positions;
    public final double[] sums;
    public final String label;
    public final DecimalFormat formatter;

    public ProgressReporter(SelectionState owner,
                            long[] lastTimes,
                            int taskId,
                            int[] positions,
                            double[] sums,
                            DecimalFormat formatter,
                            String label) {
        this.owner = owner;
        this.lastTimes = lastTimes;
        this.taskId = taskId;
        this.positions = positions;
        this.sums = sums;
        this.formatter = formatter;
        this.label = label;
    }

    public final void reportProgress(long bytesMoved) {
        SelectionState owner = this.owner;
        long currentTime = System.currentTimeMillis();
        // The gap must exceed 20 ms, so a call at exactly 20 ms is dropped and posts nothing. The
        // stored time comes from a second read of the clock.
        if (currentTime - this.lastTimes[0] > 20) {
            this.lastTimes[0] = System.currentTimeMillis();
            MutableLiveData<CopyProgress> tracker = owner.tracker;
            if (tracker == null) {
                tracker = new MutableLiveData<>(null);
                owner.tracker = tracker;
            }

            int taskId = this.taskId;
            int index = this.positions[0];
            double total = this.sums[0];
            // Example: sums[0] = 400000, bytesMoved = 100000 and owner.total = 1000000 give 50
            // percent and 0.5 MB before formatting.
            int percent = (int) Math.round(((total + ((double) bytesMoved)) / owner.total) * 100);
            DecimalFormat formatter = this.formatter;
            double processedMb = (total + bytesMoved) / 1e6;
            String formattedMb = formatter.format(processedMb);
            String label = this.label;
            // postValue can be called off the main thread. Values posted before the main thread
            // runs collapse to the latest one.
            tracker.postValue(new CopyProgress(taskId, index, percent, formattedMb, label));
        }
    }
}
