/*
 * Loadable that reads one track's media through an Extractor fed by a DataSource2 from the
 * factory. On the first call, load opens the source, posts its format and the source to the
 * handler, wraps the source in an ExtractorInput2 and initialises the extractor with the track
 * output; later calls reuse these. It then reads until the extractor returns -1 or cancelLoad sets
 * the volatile flag from another thread. Any seek posted through pendingSeekTimeUs and
 * seekPosition is applied before the next read. Afterwards the source is closed and dropped only
 * if it reports itself releasable.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import java.util.Objects;

public final class ProgressiveLoader implements Loadable {
    public final int trackId;
    public final ExtractorsFactory extractorsFactory;
    public final TaggedDispatcher allocator;
    public final TrackOutput trackOutput;
    public final Handler handler;
    public final DataSourceFactory dataSourceFactory;
    public DataSource2 dataSource;
    public Extractor extractor;
    public ExtractorInput2 extractorInput;
    /**
     * Written by cancelLoad from other threads, hence volatile; the load loop checks it before
     * each read.
     */
    public volatile boolean loadCanceled;
    /**
     * Paired with seekPosition. A value other than the sentinel asks the load loop to seek once,
     * after which the loop resets it.
     */
    public volatile long pendingSeekTimeUs;
    public volatile long seekPosition;

    public ProgressiveLoader(int trackId, ExtractorsFactory extractorsFactory, TaggedDispatcher allocator, TrackOutput trackOutput, DataSourceFactory dataSourceFactory) {
        this.trackId = trackId;
        this.extractorsFactory = extractorsFactory;
        this.allocator = allocator;
        this.trackOutput = trackOutput;
        // The format callback is posted to this handler rather than run on the loading thread.
        this.handler = AudioUtil.createHandler(null);
        this.dataSourceFactory = dataSourceFactory;
        // -9223372036854775807L marks "no pending seek"
        this.pendingSeekTimeUs = -9223372036854775807L;
    }

    @Override
    public final void load() throws ParserException, AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException {
        // A cancel that arrived before this load began is discarded, so it does not stop this run.
        if (this.loadCanceled) {
            this.loadCanceled = false;
        }
        try {
            // A non-null source means an earlier load kept one that was not releasable; setup is
            // skipped and reading resumes with the existing extractor and input.
            if (this.dataSource == null) {
                DataSource2 dataSource2 = this.dataSourceFactory.createDataSource(this.trackId);
                this.dataSource = dataSource2;
                String format = dataSource2.getFormat();
                DataSource2 dataSource3 = this.dataSource;
                this.handler.post(new IndexedRunnable(2, this, format, dataSource3));
                // Input starts at offset 0 of the newly opened source.
                this.extractorInput = new ExtractorInput2(Objects.requireNonNull(this.dataSource), 0L, -1L);
                Extractor extractor = new Extractor(this.extractorsFactory.format, this.trackId);
                this.extractor = extractor;
                extractor.init(this.trackOutput);
            }
            while (true) {
                if (this.loadCanceled) {
                    break;
                }
                // Each seek request is applied at most once: the sentinel is restored right after,
                // and the next read starts from the new position.
                if (this.pendingSeekTimeUs != -9223372036854775807L) {
                    Extractor extractor2 = this.extractor;
                    // getClass() here serves only as a null check, throwing NullPointerException
                    // if the extractor was never set up.
                    extractor2.getClass();
                    extractor2.seek(this.seekPosition, this.pendingSeekTimeUs);
                    this.pendingSeekTimeUs = -9223372036854775807L;
                }
                Extractor extractor3 = this.extractor;
                extractor3.getClass();
                ExtractorInput2 extractorInput2 = this.extractorInput;
                extractorInput2.getClass();
                // A fresh SeekPositionHolder is passed on every read, and this loop never inspects
                // its contents.
                if (extractor3.read(extractorInput2, new SeekPositionHolder()) == -1) {
                    break;
                }
            }
            // Reached after a cancel or at end of input; clearing the flag lets a later load run
            // normally.
            this.loadCanceled = false;
        } finally {
            DataSource2 dataSource4 = this.dataSource;
            // A source that is not releasable stays in the field so the next load skips setup; a
            // released source is nulled so the next load reopens it.
            if (dataSource4 != null && dataSource4.isReleasable()) {
                StreamUtils.closeQuietly(this.dataSource);
                this.dataSource = null;
            }
        }
    }

    @Override
    public final void cancelLoad() {
        this.loadCanceled = true;
    }
}
