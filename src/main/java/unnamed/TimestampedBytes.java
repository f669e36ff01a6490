/*
 * Byte array tagged with a timestamp; instances order by timestamp alone via Long.compare, so
 * sorting puts the smallest timestamp first and ignores the data.
 */
package unnamed;

public final class TimestampedBytes implements Comparable {
    public final byte[] data;
    public final long timestamp;

    public TimestampedBytes(long j, byte[] bArr) {
        this.timestamp = j;
        this.data = bArr;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        TimestampedBytes timestampedBytes = (TimestampedBytes) obj;
        long j = this.timestamp;
        long j2 = timestampedBytes.timestamp;
        return Long.compare(j, j2);
    }
}
