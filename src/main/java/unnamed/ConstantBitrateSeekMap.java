package unnamed;

import java.math.RoundingMode;

public final class ConstantBitrateSeekMap implements Listener {
    public final AudioFormat format;
    public final int bitrate;
    public final long firstFrameOffset;
    public final long frameCount;
    public final long durationUs;

    public ConstantBitrateSeekMap(AudioFormat format, int bitrate, long firstFrameOffset, long inputLength) {
        this.format = format;
        this.bitrate = bitrate;
        this.firstFrameOffset = firstFrameOffset;
        long totalBytes = inputLength - firstFrameOffset;
        frameCount = totalBytes / format.blockSize;
        durationUs = timeUsForPosition(frameCount);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long targetTimeUs) {
        // First, calculate the frame position strictly without capping it.
        long rawFrame = (targetTimeUs * format.sampleRate) / (1000000L * (long) bitrate);

        // Clamp the frame index to ensure it's safe to use.
        long lastFrameIndex = frameCount - 1;
        long seekFrame = MathUtil.clamp(rawFrame, 0L, lastFrameIndex);

        // Calculate the stream position using the SAFE, clamped frame index.
        long allocatedFrameSize = format.blockSize;
        long firstOffset = firstFrameOffset;
        long timeAtSeekFrameUs = timeUsForPosition(seekFrame);
        SeekPoint first = new SeekPoint(timeAtSeekFrameUs, (seekFrame * allocatedFrameSize) + firstOffset);

        // Determine if there is a second seek point available (e.g., the next frame).
        if (timeAtSeekFrameUs >= targetTimeUs || seekFrame == lastFrameIndex) {
            return new SeekPoints(first, first);
        } else {
            // Use the clamped seekFrame to find the next point.
            long nextFrame = seekFrame + 1L;
            long timeAtNextFrameUs = timeUsForPosition(nextFrame);
            SeekPoint second = new SeekPoint(timeAtNextFrameUs, (nextFrame * allocatedFrameSize) + firstOffset);
            return new SeekPoints(first, second);
        }
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    public final long timeUsForPosition(long position) {
        return MathUtil.scaleLargeValue(position * (long) bitrate, 1000000L, format.sampleRate, RoundingMode.DOWN);
    }
}
