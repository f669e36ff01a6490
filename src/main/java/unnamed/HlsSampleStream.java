/*
 * Feeds one track group of an HLS wrapper to its consumer through the sample queue bound to that
 * group. bindSampleQueue must run once, after the wrapper is prepared. It stores either a real
 * queue index or a negative sentinel, and isReady, maybeThrowError, readData and skipData all
 * branch on that value. Reads first drop leading chunks that no enabled queue still uses and
 * report downstream format changes. Samples of unpublished chunks are held back. The chunk list,
 * the enabled flags and the last reported format all live in the shared wrapper.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;

import java.util.ArrayList;
import java.util.Objects;

/** A {@link SampleStream} that loads samples from an HLS stream. */
public final class HlsSampleStream implements SampleStream {

  /**
   * Index of the bound sample queue: -1 while unbound, -2 if no sample queue could be bound, -3 if
   * the track group is optional and has no sample queue.
   */
  public int sampleQueueIndex;

  /**
   * Index used both in the wrapper's trackGroups and in its trackGroupToSampleQueueIndex.
   */
  public final int trackGroupIndex;

  public final HlsSampleStreamWrapper sampleStreamWrapper;

  /**
   * Creates an instance.
   *
   * @param sampleStreamWrapper The {@link HlsSampleStreamWrapper} from which data is read.
   * @param trackGroupIndex The group in the {@code sampleStreamWrapper} to read from.
   */
  public HlsSampleStream(HlsSampleStreamWrapper sampleStreamWrapper, int trackGroupIndex) {
    this.sampleStreamWrapper = sampleStreamWrapper;
    this.trackGroupIndex = trackGroupIndex;
    sampleQueueIndex = -1;
  }

  public void bindSampleQueue() {
    // Binding happens only once: a second call fails this check, even after a -2 or -3 result.
    ObjectPool.checkState(sampleQueueIndex == -1);
    sampleStreamWrapper.assertIsPrepared();
    Objects.requireNonNull(sampleStreamWrapper.trackGroupToSampleQueueIndex);
    int queueIndex = sampleStreamWrapper.trackGroupToSampleQueueIndex[trackGroupIndex];
    // No queue is mapped to the group. An optional group becomes -3, so reads report end of
    // stream; any other group becomes -2, so maybeThrowError throws.
    if (queueIndex == -1) {
      if (sampleStreamWrapper.optionalTrackGroups.contains(
          sampleStreamWrapper.trackGroups.get(trackGroupIndex))) {
        queueIndex = -3;
      } else {
        queueIndex = -2;
      }
    } else {
      boolean[] enabledStates = sampleStreamWrapper.sampleQueuesEnabledStates;
      // Each queue serves one stream. If another stream has already enabled this queue, this
      // stream gets -2 instead.
      if (!enabledStates[queueIndex]) {
        enabledStates[queueIndex] = true;
      } else {
        queueIndex = -2;
      }
    }
    sampleQueueIndex = queueIndex;
  }

  @Override
  public boolean isReady() {
    // Optional groups without a queue are always ready, so their end-of-stream read can happen at
    // once.
    return sampleQueueIndex == -3
        || (hasValidSampleQueueIndex()
            && !sampleStreamWrapper.isPendingReset()
            && sampleStreamWrapper.sampleQueues[sampleQueueIndex].isReady(
                sampleStreamWrapper.loadingFinished));
  }

  @Override
  public void maybeThrowError() throws SampleQueueMappingException {
    // A failed binding is turned into an error naming the MIME type of the group's first format.
    if (sampleQueueIndex == -2) {
      sampleStreamWrapper.assertIsPrepared();
      throw new SampleQueueMappingException(
          "Unable to bind a sample queue to TrackGroup with MIME type "
              + sampleStreamWrapper.trackGroups.get(trackGroupIndex).formats[0].sampleMimeType
              + ".");
    } else if (sampleQueueIndex == -1) {
      // Before binding, only wrapper-level errors can surface.
      sampleStreamWrapper.maybeThrowError();
    } else if (sampleQueueIndex != -3) {
      sampleStreamWrapper.maybeThrowError();
      sampleStreamWrapper.sampleQueues[sampleQueueIndex].maybeThrowError();
    }
  }

  @Override
  public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    if (sampleQueueIndex == -3) {
      // End of stream flag.
      buffer.addFlag(4);
      // Buffer read.
      return -4;
    }
    if (hasValidSampleQueueIndex()) {
      ArrayList mediaChunks = sampleStreamWrapper.mediaChunks;
      if (!sampleStreamWrapper.isPendingReset()) {
        if (!mediaChunks.isEmpty()) {
          // Drop leading chunks that no enabled sample queue still reads from.
          int discardCount = 0;
          // The loop stops one short of the list's end, so the last chunk always survives. A chunk
          // is kept once any enabled queue's next sample comes from it. Example: with three
          // chunks, where the only enabled queue peeks chunk 1's uid, just chunk 0 is removed.
          outer:
          while (discardCount < mediaChunks.size() - 1) {
            int chunkUid = ((HlsMediaChunk) mediaChunks.get(discardCount)).uid;
            for (int queue = 0; queue < sampleStreamWrapper.sampleQueues.length; queue++) {
              if (sampleStreamWrapper.sampleQueuesEnabledStates[queue]
                  && sampleStreamWrapper.sampleQueues[queue].peekSourceId() == chunkUid) {
                break outer;
              }
            }
            discardCount++;
          }
          CollectionUtil.removeRange(mediaChunks, 0, discardCount);
          Chunk currentChunk = (HlsMediaChunk) mediaChunks.get(0);
          Format trackFormat = currentChunk.trackFormat;
          // The listener is told only when the front chunk's format differs from the last one
          // reported.
          if (!trackFormat.equals(sampleStreamWrapper.downstreamTrackFormat)) {
            sampleStreamWrapper.mediaSourceEventDispatcher.downstreamFormatChanged(
                sampleStreamWrapper.trackType,
                trackFormat,
                currentChunk.trackSelectionReason,
                currentChunk.trackSelectionData,
                currentChunk.startTimeUs);
          }
          sampleStreamWrapper.downstreamTrackFormat = trackFormat;
        }
        // Samples are read only when no chunks remain or the front chunk is published; otherwise
        // the method falls through to -3.
        if (mediaChunks.isEmpty() || ((HlsMediaChunk) mediaChunks.get(0)).isPublished()) {
          int result =
              sampleStreamWrapper.sampleQueues[sampleQueueIndex].read(
                  formatHolder, buffer, readFlags, sampleStreamWrapper.loadingFinished);
          // Format read.
          if (result == -5) {
            Format format = formatHolder.format;
            Objects.requireNonNull(format);
            // Only the primary queue's format gets manifest info merged in. That info comes from
            // the chunk whose uid matches the queue's next sample, or from the wrapper's upstream
            // format if no chunk matches.
            if (sampleQueueIndex == sampleStreamWrapper.primarySampleQueueIndex) {
              int chunkUid =
                  NumberUtils.toInt(
                      sampleStreamWrapper.sampleQueues[sampleQueueIndex].peekSourceId());
              int chunkIndex = 0;
              while (chunkIndex < mediaChunks.size()
                  && ((HlsMediaChunk) mediaChunks.get(chunkIndex)).uid != chunkUid) {
                chunkIndex++;
              }
              Format chunkFormat;
              if (chunkIndex < mediaChunks.size()) {
                chunkFormat = ((HlsMediaChunk) mediaChunks.get(chunkIndex)).trackFormat;
              } else {
                chunkFormat = sampleStreamWrapper.upstreamTrackFormat;
                Objects.requireNonNull(chunkFormat);
              }
              format = format.withManifestFormatInfo(chunkFormat);
            }
            formatHolder.format = format;
          }
          return result;
        }
      }
    }
    // Nothing read.
    return -3;
  }

  @Override
  public int skipData(long positionUs) {
    // Returns 0 without moving the queue when it is unbound, failed, optional or pending a reset.
    if (!hasValidSampleQueueIndex() || sampleStreamWrapper.isPendingReset()) {
      return 0;
    }
    SampleQueue sampleQueue = sampleStreamWrapper.sampleQueues[sampleQueueIndex];
    int skipCount = sampleQueue.getSkipCount(positionUs, sampleStreamWrapper.loadingFinished);
    ArrayList mediaChunks = sampleStreamWrapper.mediaChunks;
    Object last;
    if (!mediaChunks.isEmpty()) {
      last = ListUtils.getFromEnd(1, mediaChunks);
    } else {
      last = null;
    }
    HlsMediaChunk lastChunk = (HlsMediaChunk) last;
    if (lastChunk != null && !lastChunk.isPublished()) {
      // Don't skip past samples of a chunk that isn't published yet.
      int readIndex = sampleQueue.getReadIndex();
      // The skip is capped at the start of the unpublished last chunk. Example: skipCount 10, read
      // index 4 and first sample index 7 leave a skip of 3.
      skipCount = Math.min(skipCount, lastChunk.getFirstSampleIndex(sampleQueueIndex) - readIndex);
    }
    sampleQueue.skip(skipCount);
    return skipCount;
  }

  public boolean hasValidSampleQueueIndex() {
    // True only for a real queue index, meaning none of the three sentinels.
    return sampleQueueIndex != -1 && sampleQueueIndex != -3 && sampleQueueIndex != -2;
  }
}
