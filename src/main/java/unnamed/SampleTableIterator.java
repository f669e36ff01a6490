/*
 * Walks a sample table one entry per advance call. Each call takes the next offset from
 * sampleSizeTable, reading it with one of two readers chosen by use64BitOffsets. When the sample
 * index reaches nextChunkIndex, the call reads a new sampleDescriptionIndex and the start of the
 * next run from chunkTable. The constructor reads both counts and records whether the chunk
 * table's next value is 1, as its message requires.
 */
package unnamed;

import androidx.media3.common.ParserException;

public final class SampleTableIterator {
  public final boolean use64BitOffsets;
  /**
   * Number of chunk-table runs not yet consumed; it counts down by one at each run boundary.
   */
  public int remainingChunkRuns;
  public final int sampleCount;
  public final ParsableByteArray sampleSizeTable;
  public int sampleDescriptionIndex;
  public long sampleOffset;
  public int sampleIndex;
  /**
   * Starts at 0, so the first advance always reads the first run from the chunk table.
   */
  public int nextChunkIndex;
  public final ParsableByteArray chunkTable;

  public SampleTableIterator(ParsableByteArray chunkTable, ParsableByteArray sampleSizeTable, boolean use64BitOffsets) throws ParserException {
    this.chunkTable = chunkTable;
    this.sampleSizeTable = sampleSizeTable;
    this.use64BitOffsets = use64BitOffsets;
    sampleSizeTable.N(12);
    this.sampleCount = sampleSizeTable.E();
    chunkTable.N(12);
    this.remainingChunkRuns = chunkTable.E();
    boolean valid = true;
    if (chunkTable.m() != 1) {
      valid = false;
    }
    Assertions.d("first_chunk must be 1", valid);
    // Starts at -1 so that the first advance lands on sample 0.
    this.sampleIndex = -1;
  }

  public final boolean advance() {
    int next = this.sampleIndex + 1;
    this.sampleIndex = next;
    // Ends after sampleCount samples; with sampleCount 3, advance returns true three times and
    // false on the fourth call.
    if (next == this.sampleCount) {
      return false;
    }
    boolean longOffsets = this.use64BitOffsets;
    ParsableByteArray offsets = this.sampleSizeTable;
    this.sampleOffset = longOffsets ? offsets.G() : offsets.C();
    if (this.sampleIndex == this.nextChunkIndex) {
      ParsableByteArray chunks = this.chunkTable;
      this.sampleDescriptionIndex = chunks.E();
      chunks.O(4);
      int runs = this.remainingChunkRuns - 1;
      this.remainingChunkRuns = runs;
      // The stored start is one-based, so 5 gives index 4; -1 after the last run never matches an
      // index.
      this.nextChunkIndex = runs > 0 ? chunks.E() - 1 : -1;
    }
    return true;
  }
}
