/*
 * Reads samples from a primary stream and attaches supplemental data taken from a secondary
 * stream. Each full primary read drains the secondary stream until it passes the frame's time.
 * Each secondary sample, prefixed by its format's initData, goes into a time-keyed map of bounded
 * size. The newest entry at or before the frame time is then copied into the buffer's
 * supplementalData. Readiness, skipping and the first sample index come from the primary stream
 * alone. Once secondary timestamps run backwards, the secondary stream is no longer read, attached
 * or checked for errors.
 */
package unnamed;

import android.util.LongSparseArray;

import androidx.media3.common.C;
import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;
import java.util.List;

public final class SupplementalDataSampleStream implements SampleReader {
  public final UpstreamStream primaryStream;
  public final UpstreamStream secondaryStream;
  public final FormatHolder formatHolder;
  public final DecoderInputBuffer scratchBuffer;
  /**
   * LongSparseArray keeps its keys sorted, so index 0 always holds the oldest timestamp.
   */
  public final LongSparseArray<byte[]> supplementalByTime;
  public final int maxEntries;
  public long lastTimeUs;
  public boolean upstreamEnded;
  public boolean timestampReset;
  public byte[] lastSupplementalData;

  public SupplementalDataSampleStream(UpstreamStream stream1, UpstreamStream stream2, TrackFormat format) {
    this.primaryStream = stream1;
    this.secondaryStream = stream2;
    formatHolder = new FormatHolder();
    scratchBuffer = new DecoderInputBuffer(1);
    supplementalByTime = new LongSparseArray<>();
    int maxInputSize = format.maxInputSize;
    // An unset maxInputSize of -1 gives 18 entries; otherwise the cap is two more, so 16 gives 18.
    if (maxInputSize != -1) {
      maxInputSize += 2;
    } else {
      maxInputSize = 18;
    }
    this.maxEntries = maxInputSize;
    // -9223372036854775807 is media3's C.TIME_UNSET, meaning no secondary sample has been seen
    // yet.
    lastTimeUs = -9223372036854775807L;
  }

  @Override
  public final void maybeThrowError() {
    primaryStream.maybeThrowError();
    // After a timestamp reset the secondary stream is no longer read, so its errors are no longer
    // rethrown.
    if (!timestampReset) {
      secondaryStream.maybeThrowError();
    }
  }

  @Override
  public final boolean isReady() {
    return primaryStream.isReady();
  }

  @Override
  public final int skipData(long positionUs) {
    return primaryStream.skipData(positionUs);
  }

  @Override
  public final int getFirstSampleIndex() {
    return primaryStream.getFirstSampleIndex();
  }

  @Override
  public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    int result = primaryStream.readData(formatHolder, buffer, readFlags);
    // Only a real sample read without read flags 4 or 1, and before any timestamp reset, gets
    // supplemental data; every other result passes straight through.
    if (result == C.RESULT_BUFFER_READ && !buffer.isEndOfStream() && (readFlags & 4) == 0 && (readFlags & 1) == 0 && !timestampReset) {
      long timeUs = buffer.timeUs;
      if (!upstreamEnded) {
        while (true) {
          scratchBuffer.clear();
          int readResult = secondaryStream.readData(this.formatHolder, scratchBuffer, 0);
          // Nothing available yet: stop and use what is stored; the next primary read tries again.
          if (readResult == C.RESULT_NOTHING_READ) {
            break;
          }
          // A format read only refreshes this.formatHolder, whose initData prefixes later samples;
          // keep reading.
          if (readResult == C.RESULT_FORMAT_READ) {
            continue;
          }
          if (scratchBuffer.isEndOfStream()) {
            // End of the secondary stream stops further secondary reads, but the stored entries
            // are still attached.
            upstreamEnded = true;
            break;
          } else {
            long currentTime = scratchBuffer.timeUs;
            // A backwards timestamp drops the stored entries and the last attached data, and
            // timestampReset is never cleared afterwards.
            if (lastTimeUs != -9223372036854775807L && currentTime < lastTimeUs) {
              timestampReset = true;
              supplementalByTime.clear();
              lastSupplementalData = null;
            }
            lastTimeUs = currentTime;
            ByteBuffer data = scratchBuffer.data;
            if (!timestampReset && data != null) {
              // flip makes the written sample bytes readable from position zero.
              scratchBuffer.flip();
              TrackFormat formatInfo = this.formatHolder.format;
              int sumHeaders = 0;
              if (formatInfo != null) {
                List<byte[]> headers = formatInfo.initData;
                int index = 0;
                while (index < headers.size()) {
                  byte[] element = headers.get(index);
                  index++;
                  sumHeaders += element.length;
                }
              }
              // All initData arrays come first, in order, then the sample bytes: headers of 3 and
              // 5 bytes with a 10-byte sample give 18 bytes, with the sample at offset 8.
              byte[] combined = new byte[sumHeaders + data.remaining()];
              int offset = 0;
              if (formatInfo != null) {
                List<byte[]> headers = formatInfo.initData;
                int index = 0;
                while (index < headers.size()) {
                  byte[] element = headers.get(index);
                  System.arraycopy(element, 0, combined, offset, element.length);
                  offset += element.length;
                  index++;
                }
              }
              data.get(combined, offset, data.remaining());
              supplementalByTime.put(currentTime, combined);
              // Evicts the oldest entries until at most maxEntries remain.
              while (this.supplementalByTime.size() > maxEntries) {
                this.supplementalByTime.removeAt(0);
              }
            }
            // Stops after the first sample past the frame; that sample stays stored for later
            // frames.
            if (currentTime > timeUs) {
              break;
            }
          }
        }
      }
      timeUs = buffer.timeUs;
      // Check the frame time to see if there are any supplemental data entries to be emitted.
      byte[] result1 = null;
      // Walks from the newest key down to the first at or before the frame, so keys 0, 40000 and
      // 80000 with a frame at 50000 pick 40000.
      for (int i = supplementalByTime.size() - 1; i >= 0; i--) {
        if (supplementalByTime.keyAt(i) <= timeUs) {
          result1 = (byte[]) supplementalByTime.valueAt(i);
          break;
        }
      }
      // With no match, the previously attached data is reused, so a frame that falls between
      // secondary samples still carries data.
      if (result1 != null) {
        lastSupplementalData = result1;
      }
      byte[] attachedData = lastSupplementalData;
      if (attachedData != null) {
        // Resizes supplementalData to the entry's length, copies the entry in, and sets buffer
        // flag bit 28 (268435456).
        buffer.resetSupplementalData(attachedData.length);
        ByteBuffer atData = buffer.supplementalData;
        atData.put(attachedData);
        buffer.addFlag(268435456);
      }
    }
    return result;
  }
}
