/*
 * Holds per-track reading state: a byte buffer, three flags, three timestamps and a
 * TimestampAdjuster created with 0. All three timestamps start at -9223372036854775807, which is
 * Long.MIN_VALUE + 1. writeStartCode points the buffer at an empty array, sets headerWritten and
 * resets the output's peek position.
 */
package unnamed;

public final class ElementaryStreamReader {
   public final ParsableByteArray buffer = new ParsableByteArray();
   public boolean dataEnded;
   public boolean headerWritten;
   public boolean keyFrameSeen;
   public long lastDts;
   public long lastPts;
   public long pesStartPts;
   public final TimestampAdjuster timestampAdjuster;
   public final int trackId;

   public ElementaryStreamReader(int trackId) {
      this.trackId = trackId;
      TimestampAdjuster adjuster = new TimestampAdjuster(0L);
      this.timestampAdjuster = adjuster;
      this.pesStartPts = -9223372036854775807L;
      this.lastPts = -9223372036854775807L;
      this.lastDts = -9223372036854775807L;
   }

   public final void writeStartCode(TrackOutput input) {
      byte[] empty = MathUtil.EMPTY_BYTE_ARRAY;
      int length = empty.length;
      // With a length of 0, nothing is left to read from the buffer after this call.
      this.buffer.reset(length, empty);
      this.headerWritten = true;
      input.resetPeekPosition();
   }
}
