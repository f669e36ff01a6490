/*
 * Declares media sample handling: seeking, queueing input, skipping data, reading samples,
 * reacting to format changes, checking readability, resetting and releasing.
 */
package unnamed;

import java.util.List;

public interface MediaSampleSink {
  long seekToUs(long us, SeekOptions seekOptions);
  void queueInput(SampleBuffer sampleBuffer, long timeUs, List list, ReadCallback readCallback);
  int skipData(long offset, List chunks);
  boolean readSample(SampleFormat format, boolean flag, BrandBox brandBox, ReadFlags readFlags);
  void reset();
  void release();
  void onFormatChanged(SampleFormat format);
  boolean canReadSample(long sampleTime, SampleFormat format, List chunks);
}
