/*
 * Immutable record of a track index, a time in microseconds and a sample format, plus string keys
 * built when the class loads.
 */
package unnamed;

public final class TimedSample {
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_4;
    public static final String KEY_5;
    public final int trackIndex;
    public final long timeUs;
    public final SampleFormat format;

    static {
        String str = AudioUtil.DEVICE_INFO;
        // Base 36 turns 0, 1, 4 and 5 into "0", "1", "4" and "5"; the strings for 2 and 3 are
        // built but not kept.
        KEY_0 = Integer.toString(0, 36);
        KEY_1 = Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        KEY_4 = Integer.toString(4, 36);
        KEY_5 = Integer.toString(5, 36);
    }

    public TimedSample(int trackIndex, long timeUs, SampleFormat format) {
        this.trackIndex = trackIndex;
        this.timeUs = timeUs;
        this.format = format;
    }
}
