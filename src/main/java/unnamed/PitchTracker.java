package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Float sample buffers with a pitch-period search based on the average magnitude difference
 * between a block of samples and the block one lag later.
 */
public final class PitchTracker implements AudioSink {
    public final TimeStretchState config;

    // Search state, updated by findBestLag()
    public double previousMean;  // meanDiffMin as saved by saveState()
    public double meanDiffMin;  // mean difference at the best lag of the last search
    public double meanDiffMax;  // mean difference at the lag with the largest difference in the last search

    /**
     * The buffers other than frameBuffer are interleaved, with the sample for frame f and channel
     * c at f * channelCount + c. frameBuffer holds one value per frame.
     */
    public final float[] frameBuffer;
    public float[] historyBuffer;
    public float[] outputBuffer;
    public float[] scratchBuffer;

    public PitchTracker(final TimeStretchState config) {
        this.config = config;
        this.frameBuffer = new float[config.maxRequiredFrameCount];
        this.historyBuffer = new float[config.maxRequiredFrameCount * config.channelCount];
        this.outputBuffer = new float[config.maxRequiredFrameCount * config.channelCount];
        this.scratchBuffer = new float[config.maxRequiredFrameCount * config.channelCount];
    }

    /**
     * True when the last minimum is non-zero, the maximum is at most three times it, and it is
     * more than 1.5 times the saved minimum.
     */
    @Override
    public boolean isStable() {
        return meanDiffMin != 0
                && config.prevPeriod != 0
                && meanDiffMax <= meanDiffMin * 3
                && meanDiffMin * 2 > previousMean * 3;
    }

    @Override
    public Object getOutput() {
        return outputBuffer;
    }

    @Override
    public int getBytesPerSample() {
        return 4;
    }

    @Override
    public void writeTo(final ByteBuffer buffer, final int samples) {
        // asFloatBuffer() is a separate view, so the position is advanced by hand. For example,
        // 100 stereo frames are 200 floats, which is 800 bytes.
        buffer.asFloatBuffer().put(outputBuffer, 0, samples * config.channelCount);
        buffer.position(buffer.position() + samples * getBytesPerSample() * config.channelCount);
    }

    @Override
    public void readFrom(final ByteBuffer buffer, final int bytes) {
        // Input is appended after the inputFrameCount frames already held, as bytes / 4 floats.
        // Capacity must be ensured beforehand.
        buffer.asFloatBuffer().get(historyBuffer, config.inputFrameCount * config.channelCount, bytes / 4);
        buffer.position(buffer.position() + bytes);
    }

    @Override
    public void ensureHistoryCapacity(final int additionalFrames) {
        historyBuffer = growArray(historyBuffer, config.inputFrameCount, additionalFrames);
    }

    @Override
    public void ensureOutputCapacity(final int additionalFrames) {
        outputBuffer = growArray(outputBuffer, config.outputFrameCount, additionalFrames);
    }

    @Override
    public void ensureScratchCapacity(final int additionalFrames) {
        scratchBuffer = growArray(scratchBuffer, config.pitchFrameCount, additionalFrames);
    }

    @Override
    public void clearRange(final int startFrame, final int frameCount) {
        for (int i = 0; i < frameCount * config.channelCount; i++) {
            historyBuffer[startFrame * config.channelCount + i] = 0f;
        }
    }

    @Override
    public Object getHistory() {
        return historyBuffer;
    }

    @Override
    public Object getScratch() {
        return scratchBuffer;
    }

    @Override
    public void flush() {
        // With the minimum at 0, isStable() is false until the next search.
        previousMean = 0f;
        meanDiffMin = 0f;
        meanDiffMax = 0f;
    }

    /** Searches lags in [minLag, maxLag] on the downsampled frameBuffer. */
    @Override
    public int searchInitialLag(final int minLag, final int maxLag) {
        return findBestLag(frameBuffer, 0, minLag, maxLag);
    }

    /** Searches lags in [minLag, maxLag] on historyBuffer, starting at startFrame. */
    @Override
    public int searchLag(final int startFrame, final int minLag, final int maxLag) {
        return findBestLag(historyBuffer, startFrame, minLag, maxLag);
    }

    /**
     * Downsamples historyBuffer from startFrame by averaging blocks of blockSize frames (all
     * channels) into frameBuffer.
     */
    @Override
    public void pyramidalAverage(final int startFrame, final int blockSize) {
        // Trailing frames beyond outputFrames * blockSize are not read. For example, 1000 frames
        // with blockSize 4 give 250 outputs, reading 2000 floats in stereo.
        final int outputFrames = config.maxRequiredFrameCount / blockSize;
        final int blockSamples = blockSize * config.channelCount;
        final int offset = startFrame * config.channelCount;

        for (int outIdx = 0; outIdx < outputFrames; outIdx++) {
            double sum = 0;
            for (int s = 0; s < blockSamples; s++) {
                sum += historyBuffer[outIdx * blockSamples + offset + s];
            }
            frameBuffer[outIdx] = (float) (sum / blockSamples);
        }
    }

    @Override
    public void saveState() {
        // This must be called before the next search so that isStable() compares the new minimum
        // with this one.
        previousMean = meanDiffMin;
    }

    /** Linearly interpolates one output frame between two consecutive scratch frames. */
    @Override
    public void fillInterpolated(final int startValue, final long gapStart, final long gapEnd) {
        final long rangeStart = config.newRatePosition * gapStart;
        final long rangeLen = (config.oldRatePosition + 1) * gapEnd;

        for (int ch = 0; ch < config.channelCount; ch++) {
            final float startSample = scratchBuffer[startValue * config.channelCount + ch];
            final float endSample = scratchBuffer[startValue * config.channelCount + ch + config.channelCount];
            final long rangeMax = config.oldRatePosition * gapEnd;

            final long ratio = rangeLen - rangeStart;
            // width reduces to gapEnd, so gapEnd must be non-zero. startSample gets weight ratio /
            // width and endSample gets the rest.
            final long width = rangeLen - rangeMax;

            // The frame is written at outputFrameCount, the next free output frame.
            outputBuffer[config.outputFrameCount * config.channelCount + ch] =
                    ((width - ratio) * endSample + ratio * startSample) / width;
        }
    }

    /**
     * Cross-fades historyBuffer from the frames at rampDownFrame into those at rampUpFrame,
     * writing frameCount frames to outputBuffer at outFrame.
     */
    @Override
    public void interpolateBlock(final int frameCount, final int channelCount, final int outFrame,
                            final int rampDownFrame, final int rampUpFrame) {
        // At t the output is (t * up + (frameCount - t) * down) / frameCount. With frameCount 4
        // and t 1, that is 0.25 up plus 0.75 down. A frameCount of 0 writes nothing.
        for (int ch = 0; ch < channelCount; ch++) {
            int outIdx = outFrame * channelCount + ch;
            int upIdx = rampUpFrame * channelCount + ch;
            int downIdx = rampDownFrame * channelCount + ch;

            for (int t = 0; t < frameCount; t++) {
                final float rampDown = historyBuffer[downIdx] * (frameCount - t);
                outputBuffer[outIdx] = (historyBuffer[upIdx] * t + rampDown) / frameCount;
                outIdx += channelCount;
                downIdx += channelCount;
                upIdx += channelCount;
            }
        }
    }

    public float[] growArray(final float[] array, final int used, final int requested) {
        final int available = array.length / config.channelCount - used;
        if (requested <= available) return array;
        // The new frame count is the old frame count times 1.5 plus requested, and copyOf keeps
        // the existing samples. For example, 2048 floats in stereo is 1024 frames; with 1000 used
        // and 100 requested, 1536 + 100 = 1636 frames, which is 3272 floats.
        return Arrays.copyOf(array, (array.length / config.channelCount * 3 / 2 + requested) * config.channelCount);
    }

    /**
     * Finds the lag in [minLag, maxLag] with the smallest mean difference (sum of differences
     * divided by the lag). Reads from {@code buffer} starting at frame {@code baseFrame}.
     * Updates meanDiffMin/meanDiffMax in place. Compares means by cross-multiplication.
     */
    public int findBestLag(final float[] buffer, final int baseFrame, final int minLag, final int maxLag) {
        final int base = baseFrame * config.channelCount;
        double bestMean = 1.0;
        double worstMean = 0.0;
        int bestLag = 0;
        int worstLag = 255;

        // With positive lags, cross-multiplying compares sumDiff/lag ratios without dividing. The
        // first lag always replaces bestLag 0. Reads reach base + 2 * maxLag - 1. If minLag >
        // maxLag, 0 is returned and meanDiffMin becomes infinite.
        for (int lag = minLag; lag <= maxLag; lag++) {
            double sumDiff = 0.0;
            for (int i = 0; i < lag; i++) {
                sumDiff += Math.abs(buffer[base + i] - buffer[base + lag + i]);
            }
            final double meanDiff = sumDiff;
            if (bestLag * meanDiff < lag * bestMean) {
                bestLag = lag;
                bestMean = meanDiff;
            }
            if (worstLag * meanDiff > lag * worstMean) {
                worstLag = lag;
                worstMean = meanDiff;
            }
        }

        meanDiffMin = bestMean / bestLag;
        meanDiffMax = worstMean / worstLag;
        return bestLag;
    }
}
