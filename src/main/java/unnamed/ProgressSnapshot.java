/*
 * Immutable record of duration, a timestamp, a live flag and the source type, all set once in the
 * constructor.
 */
package unnamed;

public final class ProgressSnapshot {
    public final long duration;
    public final long timestamp;
    public final boolean isLive;
    public final SourceType sourceType;

    public ProgressSnapshot(long duration, long timestamp, boolean isLive, SourceType sourceType) {
        this.duration = duration;
        this.timestamp = timestamp;
        this.isLive = isLive;
        this.sourceType = sourceType;
    }

}
