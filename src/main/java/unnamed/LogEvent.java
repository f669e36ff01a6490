/*
 * Immutable session log event holding a timestamp, a type, an app, a device and two optional
 * parts, log and rollouts. toBuilder copies it back into a mutable builder. Equality, hashing and
 * toString cover all six fields, with log and rollouts treated as nullable while type, app and
 * device must be non-null.
 */
package unnamed;

public final class LogEvent extends SessionEvent {
    public final EventApp app;
    public final EventDevice device;
    public final EventLog log;
    public final EventRollouts rollouts;
    public final long timestamp;
    public final String type;

    public LogEvent(long timestamp, String type, EventApp app, EventDevice device, EventLog log, EventRollouts rollouts) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }

    public final SessionEventBuilder toBuilder() {
        SessionEventBuilder builder = new SessionEventBuilder();
        builder.timestamp = this.timestamp;
        builder.type = this.type;
        builder.app = this.app;
        builder.device = this.device;
        builder.log = this.log;
        builder.rollouts = this.rollouts;
        // setFlags is set to 1 next to the copied fields; what that value means is decided inside
        // the builder.
        builder.setFlags = (byte) 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent event = (SessionEvent) obj;
        LogEvent logEvent = (LogEvent) event;
        // type, app and device are compared through their equals methods, so a null in any of them
        // on this event throws NullPointerException.
        if (this.timestamp != logEvent.timestamp || !this.type.equals(logEvent.type) || !this.app.equals(logEvent.app) || !this.device.equals(logEvent.device)) {
            return false;
        }
        EventLog otherLog = logEvent.log;
        EventLog ownLog = this.log;
        // log and rollouts match when both are null, or when this side's equals accepts the other
        // side's value.
        if (ownLog == null) {
            if (otherLog != null) {
                return false;
            }
        } else if (!ownLog.equals(otherLog)) {
            return false;
        }
        EventRollouts otherRollouts = logEvent.rollouts;
        EventRollouts ownRollouts = this.rollouts;
        if (ownRollouts == null) {
            if (otherRollouts != null) {
                return false;
            }
        } else if (!ownRollouts.equals(otherRollouts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long time = this.timestamp;
        // Each field is XORed in and the result multiplied by 1000003, in the order timestamp,
        // type, app, device, log, rollouts. The long timestamp is folded to an int by XORing its
        // high and low halves; for example, timestamp 5 gives 5, and 5 ^ 1000003 = 1000006 before
        // the first multiply.
        int hashCode = ((((((int) (time ^ (time >>> 32))) ^ 1000003) * 1000003) ^ this.type.hashCode()) * 1000003 ^ this.app.hashCode()) * 1000003 ^ this.device.hashCode();
        hashCode = hashCode * 1000003;
        EventLog eventLog = this.log;
        // A null log or null rollouts contributes 0, which stays consistent with equals treating
        // two nulls as equal.
        int hashCode2 = (hashCode ^ (eventLog == null ? 0 : eventLog.hashCode())) * 1000003;
        int rolloutsHash = 0;
        EventRollouts eventRollouts = this.rollouts;
        if (eventRollouts != null) {
            rolloutsHash = eventRollouts.hashCode();
        }
        return hashCode2 ^ rolloutsHash;
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + ", rollouts=" + this.rollouts + "}";
    }
}
