/*
 * Segment index backed by an explicit list of segment URIs: the count is the list size whatever
 * period duration is passed, and a sequence number maps to a list position by subtracting
 * startNumber.
 */
package unnamed;

import java.util.List;

public final class SegmentListIndex extends MultiSegmentIndex {
  public final List segments;

  public SegmentListIndex(
      SegmentUri initialization,
      long timescale,
      long presentationTimeOffset,
      long startNumber,
      long duration,
      List timeline,
      long availabilityTimeOffsetUs,
      List segments,
      long periodStartUs,
      long periodDurationUs) {
    super(
        initialization,
        timescale,
        presentationTimeOffset,
        startNumber,
        duration,
        timeline,
        availabilityTimeOffsetUs,
        periodStartUs,
        periodDurationUs);
    this.segments = segments;
  }

  @Override
  public SegmentIndexBase copy() {
    // The copy shares the same segments list and gets 0 as its presentation time offset.
    return new SegmentListIndex(
        initialization, timescale, 0L, startNumber, duration, timeline, availabilityTimeOffsetUs, segments, periodStartUs, periodDurationUs);
  }

  @Override
  public long getSegmentCount(long periodDurationUs) {
    return segments.size();
  }

  @Override
  public boolean isExplicit() {
    return true;
  }

  @Override
  public SegmentUri getSegmentUrl(RepresentationEntry representation, long sequenceNumber) {
    long relativeSequenceNumber = sequenceNumber - startNumber;
    // With startNumber 1, sequence 3 reads index 2; a number below startNumber gives a negative
    // index and List.get throws.
    return (SegmentUri) segments.get((int) relativeSequenceNumber);
  }
}
