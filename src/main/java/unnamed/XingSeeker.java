/*
 * Seek map for audio with a Xing header: converts between byte positions and times using an
 * optional 100-entry table of contents whose entries scale file position to 0–256, one per whole
 * percent of duration. Both directions find the surrounding entries and interpolate linearly,
 * treating 256 as the entry after the last. Without a table the stream is not seekable, every seek
 * goes to the first byte after the header block and every position maps to time 0.
 */
package unnamed;

public final class XingSeeker implements SeekMap {
    public final long dataStart;
    public final int blockSize;
    public final long durationUs;
    public final int averageBitrate;
    public final long dataSize;
    public final long[] tableOfContents;
    public final long dataEnd;

    public XingSeeker(long dataStart, int blockSize, long durationUs, long dataSize, long[] tableOfContents) {
        this.dataStart = dataStart;
        this.blockSize = blockSize;
        this.durationUs = durationUs;
        // The header block is left out of the bytes used for the average bitrate.
        long audioBytes = dataSize - blockSize;
        this.averageBitrate = ObjectUtils.computeBitrate(audioBytes, durationUs);
        this.dataSize = dataSize;
        this.tableOfContents = tableOfContents;
        // A dataSize of -1 means the size is unknown, and the end then stays -1 too.
        this.dataEnd = dataSize != -1 ? dataStart + dataSize : -1L;
    }

    @Override
    public final long getTimeUs(long position) {
        long positionOffset = position - this.dataStart;
        // Positions inside the header block, or any position when there is no table, give time 0.
        if (isSeekable() && positionOffset > blockSize) {
            long[] tableOfContents = this.tableOfContents;
            tableOfContents.getClass();
            // Example: dataSize 1,000,000 and offset 500,000 give 128.0; if the search yields i=50
            // with toc[50]=120 and toc[51]=130, pointT is 0.8, and for a 100 s duration the time
            // is 50,000,000 + 0.8 × 1,000,000 = 50,800,000 µs.
            double fileOffsetPercent = (positionOffset * 256.0) / this.dataSize;
            int i = AudioUtil.binarySearchFloor(tableOfContents, (long) fileOffsetPercent, true);

            long lBound = (i * this.durationUs) / 100;
            long entryL = tableOfContents[i];
            long uBound = (((i + 1) * this.durationUs) / 100);
            long entryU;
            if (i == 99) {
                entryU = 256L;
            } else {
                entryU = tableOfContents[i + 1];
            }
            // Equal neighbouring entries would divide by zero, so the start of the span is used
            // instead.
            double pointT = entryL == entryU ? 0.0 : (fileOffsetPercent - entryL) / (entryU - entryL);
            return lBound + Math.round(pointT * (uBound - lBound));
        }
        return 0L;
    }

    @Override
    public final long getDataEnd() {
        return this.dataEnd;
    }

    @Override
    public final boolean isSeekable() {
        return tableOfContents != null;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Without a table, one point at time 0 and the first byte after the header block.
            SeekPoint seekPoint = new SeekPoint(0L, this.dataStart + blockSize);
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            long clampedTime = AudioUtil.constrainValue(timeUs, 0L, this.durationUs);
            // Example: duration 100 s and time 25.5 s give 25.5 percent, so prevIndex is 25; with
            // toc[25]=60 and toc[26]=64 the offset is 62, and with dataSize 1,024,000 the position
            // is 62/256 × 1,024,000 = 248,000.
            double timePercent = (clampedTime * 100.) / this.durationUs;
            double offsetPercent;
            if (timePercent <= 0.0) {
                offsetPercent = 0.0;
            } else if (timePercent >= 100.0) {
                offsetPercent = 256.0;
            } else {
                int prevIndex = (int) timePercent;
                long[] tableOfContents = this.tableOfContents;
                tableOfContents.getClass();
                double prevTableOffset = tableOfContents[prevIndex];
                double nextTableOffset = prevIndex == 99 ? 256.0 : tableOfContents[prevIndex + 1];
                offsetPercent = prevTableOffset + ((timePercent - prevIndex) * (nextTableOffset - prevTableOffset));
            }
            double percentScale = offsetPercent / 256.0;
            long position = Math.round(percentScale * this.dataSize);
            // Clamping keeps the target past the header block and before the last data byte; both
            // returned points are the same point.
            long seekPos =  AudioUtil.constrainValue(position, blockSize, this.dataSize - 1);
            SeekPoint seekPoint = new SeekPoint(clampedTime, this.dataStart + seekPos);
            return new SeekPoints(seekPoint, seekPoint);
        }
    }

    @Override
    public final int getAverageBitrate() {
        return averageBitrate;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }
}
