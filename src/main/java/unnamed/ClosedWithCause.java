/*
 * A channel failure result that records the Throwable which closed the channel. Two instances are
 * equal when their causes are equal or both null, and the hash follows the cause, with 0 for null.
 */
package unnamed;

public final class ClosedWithCause extends kotlinx.coroutines.channels.ChannelResult.Failed {
    public final Throwable cause;

    public ClosedWithCause(final Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof ClosedWithCause && kotlin.jvm.internal.Intrinsics.areEqual(this.cause, ((ClosedWithCause) o).cause);
    }

    @Override
    public final int hashCode() {
        final Throwable cause = this.cause;
        int hashCode;
        if (cause != null) {
            hashCode = cause.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        return "Closed(" + cause + ")";
    }
}
