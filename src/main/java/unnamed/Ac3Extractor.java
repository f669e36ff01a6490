/*
 * Extracts an AC-3 stream: sniff accepts the data only after skipping leading ID3 tags and finding
 * four frames in a row, init registers the reader's track and a seek map on the output, and each
 * read hands up to 2786 input bytes to the Ac3Reader through one reused scratch buffer. seek
 * clears started, so the next read zeroes reader.o again.
 */
package unnamed;

import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

public final class Ac3Extractor implements Extractor {
    /**
     * Set by the first read after construction or seek, which is the only read that zeroes
     * reader.o.
     */
    public boolean started;
    public final Ac3Reader reader = new Ac3Reader("audio/ac3");
    public final ParsableByteArray scratch = new ParsableByteArray(2786);

    @Override
    public final void seek(long position, long timeUs) {
        this.started = false;
        this.reader.c();
    }

    @Override
    public final int read(TrackOutput input, PositionHolder seekPosition) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException {
        ParsableByteArray byteArray = this.scratch;
        // The byte count actually read, not the buffer size, goes to M; -1 from the input ends
        // extraction with -1, and any chunk returns 0.
        int read = input.read(byteArray.a, 0, 2786);
        if (read == -1) {
            return -1;
        }
        byteArray.N(0);
        byteArray.M(read);
        if (!this.started) {
            this.reader.o = 0L;
            this.started = true;
        }
        this.reader.a(byteArray);
        return 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(TrackOutput input) {
        ParsableByteArray byteArray = new ParsableByteArray(10);
        ExtractorInputImpl extractorInputImpl = (ExtractorInputImpl) input;
        int startPosition = 0;
        // Skip any ID3 tags ("ID3" = 4801587)
        while (true) {
            extractorInputImpl.peekFully(byteArray.a, 0, 10, false);
            byteArray.N(0);
            if (byteArray.D() != 4801587) {
                break;
            }
            byteArray.O(3);
            int tagSize = byteArray.z();
            // Each tag adds its size plus the 10 header bytes just peeked, e.g. tags of 100 and 50
            // bytes give 170.
            startPosition += tagSize + 10;
            extractorInputImpl.advancePeekPosition(tagSize, false);
        }
        extractorInputImpl.peekBufferPosition = 0;
        extractorInputImpl.advancePeekPosition(startPosition, false);
        int validFrames = 0;
        int headerPosition = startPosition;
        while (true) {
            extractorInputImpl.peekFully(byteArray.a, 0, 6, false);
            byteArray.N(0);
            // 2935 = 0x0B77, the AC-3 sync word
            if (byteArray.H() != 2935) {
                // headerPosition moves only on a miss and the frame count restarts, so the scan
                // gives up after 8192 misses, e.g. at 8212 when startPosition is 20.
                extractorInputImpl.peekBufferPosition = 0;
                headerPosition++;
                if (headerPosition - startPosition >= 8192) {
                    return false;
                }
                extractorInputImpl.advancePeekPosition(headerPosition, false);
                validFrames = 0;
            } else {
                if (++validFrames >= 4) {
                    return true;
                }
                byte[] frame = byteArray.a;
                int frameSize;
                if (frame.length < 6) {
                    frameSize = -1;
                } else if (((frame[5] & 248) >> 3) > 10) {
                    // The top five bits of byte 5 are above 10 here, so the size is the 11 bits
                    // over bytes 2 and 3 as 16-bit words minus one, e.g. 1 and 0xFF give (511 + 1)
                    // * 2 = 1024.
                    frameSize = ((((frame[2] & 7) << 8) | (frame[3] & 255)) + 1) * 2;
                } else {
                    // Otherwise syncframeSize maps byte 4's two-bit and six-bit fields to a size.
                    byte code = frame[4];
                    frameSize = DurationFormatter.syncframeSize((code & 192) >> 6, code & 63);
                }
                if (frameSize == -1) {
                    return false;
                }
                // Six header bytes are already peeked, so only the rest of the frame is skipped to
                // reach the next sync word.
                extractorInputImpl.advancePeekPosition(frameSize - 6, false);
            }
        }
    }

    @Override
    public final void init(ImageSource output) {
        TrackIdentifier pair = new TrackIdentifier(0, 1);
        this.reader.g(output, pair);
        output.endTracks();
        output.seekMap(new SeekMapImpl(-9223372036854775807L));
    }
}
