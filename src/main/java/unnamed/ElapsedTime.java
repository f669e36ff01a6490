/*
 * Turns a SystemClock.elapsedRealtimeNanos reading into the milliseconds that have passed since
 * then.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTime {

    public static final int ZERO = 0;
    public static final double MILLIS_PER_NANO = 1.0 / Math.pow(10, 6);

    /**
     * t1 must come from elapsedRealtimeNanos. For example, a 2,500,000 ns difference times 1e-6
     * gives 2.5 ms.
     */
    public static double elapsedMillis(long t1) {
        return (SystemClock.elapsedRealtimeNanos()- t1) * MILLIS_PER_NANO;
    }
}
