/*
 * Measures elapsed time from a nanosecond source and formats it for display in the largest unit
 * that holds at least one whole count. start records the source's reading. toString adds the time
 * run since start to the stored elapsedNanos.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public final MusicFormatter ticker;
    public boolean running;
    public long elapsedNanos;
    public long startNanos;

    /**
     * A null ticker is reported, then throw null raises NullPointerException, so a built Stopwatch
     * always has a ticker.
     */
    public Stopwatch(final MusicFormatter ticker) {
        if (ticker != null) {
            this.ticker = ticker;
        } else {
            ErrorLogger.reportNullParameter("ticker");
            throw null;
        }
    }

    public final void start() {
        if (!this.running) {
            this.running = true;
            this.startNanos = ticker.readNanos();
        } else {
            // A second start leaves startNanos unchanged; whether it also throws depends on
            // Preconditions.
            Preconditions.reportIllegalState("This stopwatch is already running.");
        }
    }

    @Override
    public final String toString() {
        long l = this.elapsedNanos;
        if (this.running) {
            l = l + this.ticker.readNanos() - this.startNanos;
        }
        final TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        final TimeUnit timeUnit2;
        // The checks run from the largest unit down. For example, 90,000,000,000 ns holds one
        // whole minute but no whole hour, so MINUTES is chosen.
        if (l / TimeUnit.DAYS.toNanos(1L) > 0L) {
            timeUnit2 = TimeUnit.DAYS;
        } else if (l / TimeUnit.HOURS.toNanos(1L) > 0L) {
            timeUnit2 = TimeUnit.HOURS;
        } else if (l / TimeUnit.MINUTES.toNanos(1L) > 0L) {
            timeUnit2 = TimeUnit.MINUTES;
        } else if (l / TimeUnit.SECONDS.toNanos(1L) > 0L) {
            timeUnit2 = TimeUnit.SECONDS;
        } else if (l / TimeUnit.MILLISECONDS.toNanos(1L) > 0L) {
            timeUnit2 = TimeUnit.MILLISECONDS;
        } else if (l / TimeUnit.MICROSECONDS.toNanos(1L) > 0L) {
            timeUnit2 = TimeUnit.MICROSECONDS;
        } else {
            timeUnit2 = timeUnit;
        }
        // The divisor is the chosen unit's length in nanoseconds: 90e9 / 60e9 = 1.5. %.4g prints
        // that as 1.500, which gives "1.500 min". Locale.ROOT keeps a period as the decimal
        // separator on every device.
        final double n = l / (double) timeUnit.convert(1L, timeUnit2);
        final String format = String.format(Locale.ROOT, "%.4g", n);
        final String str;
        switch (timeUnit2) {
            case NANOSECONDS:
                str = "ns";
                break;
            case MICROSECONDS:
                str = "\u03bcs";
                break;
            case MILLISECONDS:
                str = "ms";
                break;
            case SECONDS:
                str = "s";
                break;
            case MINUTES:
                str = "min";
                break;
            case HOURS:
                str = "h";
                break;
            case DAYS:
                str = "d";
                break;
            default:
                SwitchErrors.unreachable();
                return null;
        }
        return StringConcat.of(format, " ", str);
    }
}
