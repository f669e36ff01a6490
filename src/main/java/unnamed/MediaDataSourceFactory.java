/*
 * Gives the media3 player a new decrypting source for each request. At open, each source takes the
 * password from keyHolder and decrypts the content URI through NavigationUtils.decryptStream with
 * the stored version. It then discards plaintext up to the requested position and serves reads
 * capped at the requested length. close releases the streams, and it reports the end of the
 * transfer only if open got as far as starting it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.io.InputStream;

/**
 * Data sources that decrypt a vault video or audio file for the player (kind 11: the vault pager
 * and VaultFileOpenActivity). The stream cipher cannot jump, so a seek reads and drops the
 * decrypted bytes up to the position.
 */
public final class MediaDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final int version;
    public final DelegateHolder keyHolder;
    public final int kind;

    public MediaDataSourceFactory(Context context, int version, DelegateHolder keyHolder, int kind) {
        this.context = context;
        this.version = version;
        this.keyHolder = keyHolder;
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        return new DecryptingDataSource();
    }

    private final class DecryptingDataSource extends BaseDataSource {
        private Uri uri;
        private CipherStreams streams;
        private long remaining;
        private boolean opened;

        DecryptingDataSource() {
            // false marks the source as not network-based for its transfer listeners.
            super(false);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            // Comes first so that listeners see every open attempt, including ones that fail
            // below.
            transferInitializing(dataSpec);
            char[] password = (char[]) keyHolder.delegate;
            // A null delegate means no password is held, so the player gets an IOException instead
            // of any bytes.
            if (password == null) {
                throw new IOException("The vault is locked");
            }
            try {
                streams = NavigationUtils.decryptStream(context.getContentResolver().openInputStream(uri), password, false, version);
            } catch (Exception e) {
                throw new IOException("Cannot decrypt " + uri, e);
            }
            if (streams == null) {
                throw new IOException("Cannot decrypt " + uri);
            }
            InputStream in = (InputStream) streams.input;
            // A seek to 20000 reads and drops 8192, 8192, then 3616 bytes. Each read asks for at
            // most what is left, so no byte past the position is consumed.
            byte[] skip = new byte[8192];
            long toSkip = dataSpec.position;
            while (toSkip > 0) {
                int n = in.read(skip, 0, (int) Math.min(skip.length, toSkip));
                if (n < 0) {
                    throw new IOException("Seek past the end of " + uri);
                }
                toSkip -= n;
            }
            // The length may be C.LENGTH_UNSET; it is then returned as is, and read applies no
            // cap.
            remaining = dataSpec.length;
            opened = true;
            transferStarted(dataSpec);
            return dataSpec.length;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (remaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            // With 100 bytes remaining and a request of 4096, only 100 are asked for, so reads
            // never pass the requested range.
            int toRead = remaining == C.LENGTH_UNSET ? length : (int) Math.min(remaining, length);
            int n = ((InputStream) streams.input).read(buffer, offset, toRead);
            if (n < 0) {
                return C.RESULT_END_OF_INPUT;
            }
            if (remaining != C.LENGTH_UNSET) {
                remaining -= n;
            }
            bytesTransferred(n);
            return n;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            uri = null;
            // The finally clears streams and ends the transfer even when closing throws, so a
            // second close does nothing. transferEnded is skipped when open failed before
            // transferStarted.
            try {
                if (streams != null) {
                    streams.close();
                }
            } finally {
                streams = null;
                if (opened) {
                    opened = false;
                    transferEnded();
                }
            }
        }
    }
}
