/*
 * Lets Glide load Uris whose display name ends with VaultFiles.EXT by decrypting them on the fly.
 * register prepends a factory to Glide's registry once per process; each loader the factory builds
 * claims matching Uris in handles and returns a Fetcher keyed only by the Uri. The Fetcher reads
 * the vault password from DelegateHolder when the load starts, picks a format version from the
 * display name, hands the decrypted stream to Glide, and closes the streams in cleanup.
 * diskCacheOptions is a separate helper that callers apply to their requests.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Lets Glide show encrypted vault files (GIF pages, folder covers): a Uri of a ".stplayer" file is
 * read through the vault's decryption with the open vault's password.
 */
public final class VaultGlideLoader implements ModelLoader<Uri, InputStream> {
    /**
     * Set under the class lock in register and never cleared, so every call after the first
     * returns at once.
     */
    private static boolean registered;
    private final Context context;

    private VaultGlideLoader(Context context) {
        // Glide keeps the built loaders in its registry, so only the application context is held,
        // never an Activity passed to register.
        this.context = context.getApplicationContext();
    }

    /** Adds the loader to Glide once. */
    public static synchronized void register(Context context) {
        if (registered) {
            return;
        }
        registered = true;
        // prepend puts this factory ahead of Glide's built-in Uri loaders, so a matching Uri
        // reaches this loader before any other; handles decides which Uris it takes.
        Glide.get(context).getRegistry().prepend(Uri.class, InputStream.class, new ModelLoaderFactory<Uri, InputStream>() {
            @Override
            public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
                return new VaultGlideLoader(context);
            }

            @Override
            public void teardown() {
            }
        });
    }

    /** Decrypted images stay out of the disk cache unless "encryption_use_disk_cache" allows it. */
    public static RequestOptions diskCacheOptions(boolean useDiskCache) {
        // RESOURCE writes only the decoded result to disk, never the source bytes; NONE keeps the
        // image out of the disk cache entirely.
        return RequestOptions.diskCacheStrategyOf(useDiskCache ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.NONE);
    }

    @Override
    public boolean handles(Uri uri) {
        String name = VaultFiles.getDisplayName(uri, false);
        // A Uri whose display name can't be read gives null here and is left to Glide's other
        // loaders.
        return name != null && name.endsWith(VaultFiles.EXT);
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // The cache key depends only on the Uri, so a request for the same Uri is looked up under
        // the same key whatever the width, height or options.
        return new LoadData<>(new ObjectKey(uri), new Fetcher(context, uri));
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final Context context;
        private final Uri uri;
        /**
         * Set by loadData and closed by cleanup; if opening or decryption throws it stays null.
         */
        private CipherStreams streams;

        Fetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            // Read on every load rather than when the loader is built, so loads started while no
            // password is held fail at once instead of reading the file.
            char[] password = (char[]) DelegateHolder.obtain().delegate;
            if (password == null) {
                callback.onLoadFailed(new IllegalStateException("The vault is locked"));
                return;
            }
            String name = VaultFiles.getDisplayName(uri, false);
            // A display name that begins with EXT followed by a dot selects version 1; any other
            // name, including a null one, selects version 2.
            int version = name != null && name.startsWith(VaultFiles.EXT + ".") ? 1 : 2;
            try {
                // Exceptions from opening the Uri as well as from decryption land in the catch
                // below and reach Glide through onLoadFailed.
                streams = NavigationUtils.decryptStream(context.getContentResolver().openInputStream(uri), password, false, version);
                callback.onDataReady((InputStream) streams.input);
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Runs after the load ends, successful or not; closeQuietly receives whatever loadData
            // stored, which may be null.
            VaultFiles.closeQuietly(streams);
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // Reported as device-local data, not fetched from a remote source.
            return DataSource.LOCAL;
        }
    }
}
