/*
 * Selects per-SDK key bytes once when the loader is built, and keeps the executor, reporter, asset
 * name and file it is given. Assets are opened from an AssetManager. A missing or compressed asset
 * becomes a null stream, and a compressed one also triggers a reporter callback. Work is queued by
 * wrapping a state code and a payload in an AssetLoadTask that runs on the executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final Executor executor;
    public final String assetName;
    public final byte[] sdkKey;
    public final File file;
    public final AssetReporter reporter;
    public AssetEntry[] pageTables;
    public boolean loaded = false;
    public byte[] pendingBytes;

    public AssetFileLoader(AssetManager assetManager,
                      Executor executor,
                      AssetReporter reporter,
                      String assetName,
                      File file) {
        this.executor = executor;
        this.reporter = reporter;
        this.assetName = assetName;
        this.file = file;
        // pick the key bytes for the running SDK level; unsupported levels get none
        int sdk = Build.VERSION.SDK_INT;
        byte[] key;
        // Levels 31 and up share one key, and lower levels are mapped one by one. For example, SDK
        // 29 falls in the 28–30 group and gets SdkKeys.forSdk28, while SDK 23 reaches default.
        if (sdk >= 31) {
            key = SdkKeys.forSdk31;
        } else {
            switch (sdk) {
                case 24:
                case 25:
                    key = SdkKeys.forSdk24;
                    break;
                case 26:
                    key = SdkKeys.forSdk26;
                    break;
                case 27:
                    key = SdkKeys.forSdk27;
                    break;
                case 28:
                case 29:
                case 30:
                    key = SdkKeys.forSdk28;
                    break;
                default:
                    key = null;
                    break;
            }
        }
        this.sdkKey = key;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String assetName) throws IOException {
        try {
            // openFd throws FileNotFoundException for an asset stored compressed in the package.
            // The message check below tells that case apart from a truly absent asset, and both
            // cases return null, so callers must null-check the stream.
            return assetManager.openFd(assetName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                reporter.onCompressedAsset();
            }
            return null;
        }
    }

    public final void postLoadTask(int state, Serializable payload) {
        // The trailing 1 is passed to AssetLoadTask unchanged, and each call builds a fresh task,
        // so repeated calls queue separate tasks.
        AssetLoadTask task = new AssetLoadTask(this, state, payload, 1);
        executor.execute(task);
    }
}
