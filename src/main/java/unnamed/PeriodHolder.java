package unnamed;

/**
 * Tracks a window index, a sequence number and an optional ad period id.
 */
public final class PeriodHolder {

  public final String periodId;
  public final PlaybackSessionTracker queue;

  public int periodIndex;

  /** Set only when the period id passed to the constructor is an ad. */
  public PairValue mediaPeriodId;

  public boolean prepared;

  public boolean hasEnded;

  /** Sequence number of the period id, or -1 if there was none. */
  public long startPositionUs;

  public PeriodHolder(
      PlaybackSessionTracker queue,
      String periodId,
      int periodIndex,
      PairValue mediaPeriodId) {
    this.queue = queue;
    this.periodId = periodId;
    this.periodIndex = periodIndex;
    // startPositionUs holds the sequence number here, not a time.
    startPositionUs = mediaPeriodId == null ? -1L : mediaPeriodId.sequenceNumber;

    if (mediaPeriodId != null && mediaPeriodId.isAd()) {
      this.mediaPeriodId = mediaPeriodId;
    }
  }


  /**
   * Compares the event's period with this holder's window index, sequence number and ad position.
   *
   * @param info The event to compare with.
   * @return False while the event does not lie past this holder's position.
   */
  public boolean canReuseFor(PlaybackEvent info) {
    PairValue ai = info.mediaPeriodId;
    MediaTimeline timeline = info.timeline;
    // Without a period id, only a different window index counts as past.
    if (ai == null) {
      if (this.periodIndex == info.windowIndex) {
        return false;
      }
    } else {
      long sequenceNumber = this.startPositionUs;
      // A holder with no sequence number never lies before an event that has one.
      if (sequenceNumber == -1L) {
        return false;
      }
      // A later sequence number always passes; an equal or earlier one must be past the holder's
      // ad.
      if (ai.sequenceNumber <= sequenceNumber) {
        PairValue periodPos = this.mediaPeriodId;
        // A non-ad holder cannot be passed by an event whose sequence number is not later.
        if (periodPos == null) {
          return false;
        }
        int ourAdGroupIndex = periodPos.adGroupIndex;
        int infoPeriodIndex = timeline.getIndexOfPeriod(ai.periodUid);
        int ourPeriodIndex = timeline.getIndexOfPeriod(periodPos.periodUid);
        // An earlier sequence or a period earlier in the timeline is never past.
        if (ai.sequenceNumber < periodPos.sequenceNumber || infoPeriodIndex < ourPeriodIndex) {
          return false;
        }
        if (infoPeriodIndex <= ourPeriodIndex) {
          // Same period in the timeline.
          if (ai.isAd()) {
            int adGroupIndex = ai.adGroupIndex;
            int adIndexInAdGroup = ai.adIndexInAdGroup;
            // A later ad group passes; in the same group, only a higher ad index does. Holder
            // group 1 index 0 is passed by group 1 index 1, but not by group 1 index 0.
            if (adGroupIndex <= ourAdGroupIndex
                && (adGroupIndex != ourAdGroupIndex || adIndexInAdGroup <= periodPos.adIndexInAdGroup)) {
              return false;
            }
          } else {
            int nextAdGroupIndex = ai.nextAdGroupIndex;
            // Content is past the ad unless its next ad group is at or before the holder's; -1
            // never blocks.
            if (nextAdGroupIndex != -1
                && nextAdGroupIndex <= ourAdGroupIndex) {
              return false;
            }
          }
        }
      }
    }

    return true;
  }

  /**
   * Updates the holder's window index and returns whether it is still valid in the specified
   * {@code timeline}.
   *
   * @param oldTimeline The previous timeline.
   * @param timeline The new timeline.
   * @return Whether the index and the ad period id of the holder are valid in the new timeline.
   */
  public boolean updatePeriodIndex(MediaTimeline oldTimeline, MediaTimeline timeline) {
	  int newPeriodIndex = periodIndex;

	  resolve: {
		  // Remaps through the first period of the old window that still exists in the new
		  // timeline.
		  if (newPeriodIndex < oldTimeline.getWindowCount()) {
			  // Look for a period of the old window that is still present in the new timeline.
			  TimelineWindow window = queue.window;
			  oldTimeline.getWindow(newPeriodIndex, window);
			  for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i ++) {
				  int newTimelinePeriodIndex = timeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));
				  if(newTimelinePeriodIndex != -1)
				  {
					  newPeriodIndex = timeline.getPeriod(newTimelinePeriodIndex, queue.period, false).windowIndex;
					  break resolve;
				  }
			  }
			  // No period of the old window survived.
			  newPeriodIndex = -1;
		  } else if (newPeriodIndex >= timeline.getWindowCount()) {
			  newPeriodIndex = -1;
		  }
	  }

	  periodIndex = newPeriodIndex;

	  // An ad holder also needs its ad's period to exist in the new timeline.
	  return periodIndex != -1 && (mediaPeriodId == null || timeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1);
  }

}
