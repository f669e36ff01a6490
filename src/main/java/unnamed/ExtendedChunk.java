/*
 * A TrackChunk with two extra flags, isExclusive and isLocal, fixed at construction; the other
 * eleven arguments go unchanged, in order, to the TrackChunk constructor.
 */
package unnamed;

public final class ExtendedChunk extends TrackChunk {
    public final boolean isExclusive;
    public final boolean isLocal;

    public ExtendedChunk(String id, TrackType trackType, long durationUs, int size, long cacheKey, ChunkMetadata metadata, String mimeType, String cacheKey2, long startTimeUs, long endTimeUs, boolean isProgressive, boolean isExclusive, boolean isLocal) {
        super(id, trackType, durationUs, size, cacheKey, metadata, mimeType, cacheKey2, startTimeUs, endTimeUs, isProgressive);
        this.isExclusive = isExclusive;
        this.isLocal = isLocal;
    }
}
