/*
 * Receives the two activity results the status saver registers for and reads the untyped result by
 * kind: a permission map for kind 0, an ActivityResult for any other kind. Kind 0 refreshes the
 * status list; the other kind keeps access to the chosen folder and passes it to TaskRunnable5
 * kind 22.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fenlavex.player.statusdownloader.StatusDownloaderFragment;

import java.util.Map;

/**
 * Results the status saver asks for: kind 0 the storage permissions (below API 29; the statuses
 * are listed again once both are granted), kind 1 the folder picked in the document-tree picker
 * (the grant is kept across restarts, then checked and the pages refreshed by TaskRunnable5 22).
 */
public final class ResultCallback implements ActivityResultCallback {
    public final StatusDownloaderFragment fragment;
    public final int kind;

    public ResultCallback(StatusDownloaderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                Map<?, ?> grants = (Map<?, ?>) result;
                // An empty map means no answer came back, and any single false means a refusal, so
                // a refresh needs every requested permission granted.
                if (!grants.isEmpty() && !grants.containsValue(Boolean.FALSE)) {
                    fragment.refreshStatusFragment();
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                Uri uri = data != null ? data.getData() : null;
                // Cancelling the picker, or a result without a Uri, leaves everything as it was.
                if (activityResult.getResultCode() != Activity.RESULT_OK || uri == null) {
                    return;
                }
                // The persistable grant is taken first, so the folder stays readable and writable
                // after a restart before TaskRunnable5 uses it.
                fragment.requireActivity().getContentResolver().takePersistableUriPermission(uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // run() is called directly, so TaskRunnable5 does its work on this thread instead
                // of being posted.
                new TaskRunnable5(fragment, 22, uri).run();
                return;
            }
        }
    }
}
