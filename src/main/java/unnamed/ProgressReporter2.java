/*
 * Receives the outcome of one vault file export: either the exported file's Uri or the exception
 * that stopped it.
 */
package unnamed;

import android.net.Uri;

/**
 * Told how the export of one decrypted vault file ended (NavigationUtils.decryptAndExport).
 */
public interface ProgressReporter2 {
    void onSuccess(Uri exported);

    void onError(Exception error);
}
