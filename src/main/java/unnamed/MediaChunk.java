/*
 * Abstract chunk that adds its own start and end times and a per-track array of sample indexes.
 */
package unnamed;

public abstract class MediaChunk extends ChunkBase {

    public final long chunkEndUs;
    public final long chunkStartUs;
    public KeyParamsProto output;
    public int[] sampleIndexes;

    public MediaChunk(DataReader dataReader, DataRequest dataRequest, FormatInfo2 formatInfo, int i, Object obj, long startTimeUs, long endTimeUs, long chunkStartUs, long chunkEndUs, long trackSelectionReason) {
        super(dataReader, dataRequest, formatInfo, i, obj, startTimeUs, endTimeUs, trackSelectionReason, null);
        this.chunkStartUs = chunkStartUs;
        this.chunkEndUs = chunkEndUs;
    }

    /**
     * sampleIndexes must be assigned first: getClass() on a null array throws
     * NullPointerException, and a track outside the array throws ArrayIndexOutOfBoundsException.
     */
    public final int getSampleIndex(int track) {
        int[] iArr = this.sampleIndexes;
        iArr.getClass();
        return iArr[track];
    }
}
