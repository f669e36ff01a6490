/*
 * Three parallel long arrays of timestamps, values and deltas. copyFrom merges a given number of
 * samples of each array from another instance through GeneralHelpers.mergeBits.
 */
package unnamed;

import java.util.Arrays;

public class TimedSamples {

    public final long[] timestamps;
    public final long[] values;
    public final long[] deltas;

    /**
     * Takes the first ten entries of each DefaultTimedSamples.DEFAULT array; Arrays.copyOf pads
     * shorter arrays with zeros.
     */
    public TimedSamples() {
        TimedSamples defaults = DefaultTimedSamples.DEFAULT;
        this.timestamps = Arrays.copyOf(defaults.timestamps, 10);
        this.values = Arrays.copyOf(defaults.values, 10);
        this.deltas = Arrays.copyOf(defaults.deltas, 10);
    }

    /**
     * The arrays are stored as given, not copied.
     */
    public TimedSamples(long[] timestamps, long[] values, long[] deltas) {
        this.timestamps = timestamps;
        this.values = values;
        this.deltas = deltas;
    }

    public final void copyFrom(TimedSamples timedSamples, int numberOfSamples) {
        GeneralHelpers.mergeBits(this.timestamps, timedSamples.timestamps, numberOfSamples);
        GeneralHelpers.mergeBits(this.values, timedSamples.values, numberOfSamples);
        GeneralHelpers.mergeBits(this.deltas, timedSamples.deltas, numberOfSamples);
    }

    /**
     * Copies exactly the first ten entries, so both arrays need length 10 or more, or arraycopy
     * throws IndexOutOfBoundsException; the fields are not touched.
     */
    public void copyValues(long[] target, long[] source) {
        System.arraycopy(source, 0, target, 0, 10);
    }
}
