/*
 * Turns a millisecond duration into a clock string, switching to an hour field only when the
 * duration reaches one hour.
 */
package unnamed;

import java.util.Locale;

/** Formats a duration in milliseconds as "m:ss", or "h:mm:ss" from one hour up. */
public final class DurationFormatter {
    /** Set when an ad is to be shown before the music now playing screen closes (off unless a flag says so). */
    public static boolean enabled;
    private DurationFormatter() {
    }

    public static String format(Long durationMs) {
        // Null and negative inputs both become 0 seconds, giving "0:00"; 3725000 ms gives 3725 s,
        // so 1 h, 2 min, 5 s and "1:02:05".
        long totalSeconds = durationMs == null ? 0L : Math.max(0L, durationMs) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language is.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
