package unnamed;

import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;

/** Trims 0 or more frames of audio from the start and end of the stream. */
public final class TrimmingAudioProcessor extends BaseAudioProcessor {
  /** The number of frames to trim from the start of the stream. */
  public int trimStartFrames;

  /** The number of frames to trim from the end of the stream. */
  public int trimEndFrames;

  /**
   * Bytes held back from the end of the input; the first {@code trailingBufferSize} of them are
   * valid.
   */
  public byte[] trailingBuffer;

  /** The number of bytes most recently read into {@link #trailingBuffer}. */
  public int trailingBufferSize;
  /**
   * Set by configure and consumed by the next flush, which then sizes trailingBuffer and
   * remainingSkipBytes from the trim counts and the new format.
   */
  public boolean pendingConfigure;
  public int remainingSkipBytes;
  public long trimmedFrameCount;

  // AudioProcessor implementation.

  @Override
  public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
    if (!AudioUtil.isPcmEncoding(inputAudioFormat.encoding)) {
      throw new UnhandledAudioFormatException(inputAudioFormat);
    }

    pendingConfigure = true;
    // Returning NOT_SET when both trim counts are zero leaves the processor with no work to do.
    return (trimStartFrames != 0 || trimEndFrames != 0) ? inputAudioFormat : AudioFormat.NOT_SET;
  }

  @Override
  public final void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int remaining = limit - position;
    if (remaining == 0) {
      return;
    }

    // The start skip can span several input buffers. Nothing is output until it is used up, and
    // whole skipped frames are added to trimmedFrameCount.
    int bytesToSkip = Math.min(remaining, remainingSkipBytes);
    trimmedFrameCount += bytesToSkip / inputAudioFormat.bytesPerFrame;
    remainingSkipBytes -= bytesToSkip;
    inputBuffer.position(position + bytesToSkip);
    if (remainingSkipBytes > 0) {
      return;
    }

    int remainingBytesToOutput = remaining - bytesToSkip;
    // Bytes to release once trailingBuffer is refilled to its full length. Example: length 8, 8
    // bytes held, 12 new bytes gives 12. All 8 held bytes and the first 4 input bytes go out, and
    // the last 8 input bytes are held back.
    int trailingBytesToOutput =
        trailingBufferSize + remainingBytesToOutput - trailingBuffer.length;
    ByteBuffer buffer = replaceOutputBuffer(trailingBytesToOutput);

    int trailingBytesOutput =
        AudioUtil.clamp(trailingBytesToOutput, 0/*min*/, trailingBufferSize/*max*/);
    buffer.put(trailingBuffer, 0, trailingBytesOutput);
    int inputBytesToOutput =
        AudioUtil.clamp(trailingBytesToOutput - trailingBytesOutput, 0/*min*/, remainingBytesToOutput/*max*/);
    int inputBufferLimit = inputBuffer.limit();
    inputBuffer.limit(inputBuffer.position() + inputBytesToOutput);
    buffer.put(inputBuffer);
    inputBuffer.limit(inputBufferLimit);

    remainingBytesToOutput -= inputBytesToOutput;
    trailingBufferSize -= trailingBytesOutput;
    // Moves the unreleased held bytes to the front so the oldest bytes are output first next time.
    System.arraycopy(
        trailingBuffer, trailingBytesOutput, trailingBuffer, 0, trailingBufferSize);
    inputBuffer.get(trailingBuffer, trailingBufferSize, remainingBytesToOutput);
    trailingBufferSize += remainingBytesToOutput;
    buffer.flip();
  }

  @Override
  public final void onQueueEndOfStream() {
    if (pendingConfigure) {
      // Held-back trailing bytes are dropped and counted as trimmed.
      if (trailingBufferSize > 0) {
        trimmedFrameCount += trailingBufferSize / inputAudioFormat.bytesPerFrame;
      }
      trailingBufferSize = 0;
    }
  }

  @Override
  public final void onFlush() {
    if (pendingConfigure) {
      pendingConfigure = false;
      // Trim counts are turned into bytes with the format current at flush time, so changes to
      // them take effect only after configure and flush.
      trailingBuffer = new byte[trimEndFrames * inputAudioFormat.bytesPerFrame];
      remainingSkipBytes = trimStartFrames * inputAudioFormat.bytesPerFrame;
    }
    trailingBufferSize = 0;
  }

  @Override
  public final void onReset() {
    trailingBuffer = AudioUtil.EMPTY_BUFFER;
  }

  @Override
  public final long getDurationAfterProcessorApplied(long durationUs) {
    long trimmedFramesDurationUs = AudioUtil.framesToDurationUs(
        inputAudioFormat.sampleRate, trimStartFrames + trimEndFrames);
    // Never negative: trimming more than the whole duration gives 0.
    return Math.max(0L, durationUs - trimmedFramesDurationUs);
  }

  @Override
  public final ByteBuffer getOutput() {
    if (super.isEnded() && trailingBufferSize > 0) {
      // The trailing bytes all go in the next buffer.
      ByteBuffer buffer = replaceOutputBuffer(trailingBufferSize);
      buffer.put(trailingBuffer, 0, trailingBufferSize).flip();
      trailingBufferSize = 0;
    }
    return super.getOutput();
  }

  @Override
  public final boolean isEnded() {
    // Stays false while held-back bytes remain, so the caller keeps calling getOutput until they
    // are emitted.
    return super.isEnded() && trailingBufferSize == 0;
  }
}
