/*
 * Serves both converter fragments with one callback and tells them apart by type: an
 * Mp3ConverterFragment is the audio screen, and anything else is cast to VideoConverterFragment.
 * The result's type depends on kind: a Uri for kind 0 and an ActivityResult for kind 1. After a
 * confirmed delete, the selected history file is removed and the history list is read again.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.converter.VideoConverterFragment;

import java.io.File;

/**
 * Results of the converter screens' launchers: kind 0 a picked video (shown for conversion), 1 the
 * system's answer to a history delete request (the list is read again).
 */
public final class PickResultCallback implements ActivityResultCallback {
    public final Fragment fragment;
    public final int kind;

    public PickResultCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        boolean audio = this.fragment instanceof Mp3ConverterFragment;
        if (this.kind == 0) {
            Uri uri = (Uri) result;
            // A null uri means the picker was closed without a choice.
            if (uri == null) {
                return;
            }
            if (audio) {
                ((Mp3ConverterFragment) this.fragment).loadVideoInfo(uri);
            } else {
                ((VideoConverterFragment) this.fragment).loadPreview(uri);
            }
            return;
        }
        // Any result other than RESULT_OK, for example when the user declines the delete, leaves
        // the history unchanged.
        if (((ActivityResult) result).getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (audio) {
            Mp3ConverterFragment mp3 = (Mp3ConverterFragment) this.fragment;
            if (mp3.selectedItem != null) {
                // The file is also deleted directly, and the return value is ignored, so a file
                // that is already gone is fine. The selection is then cleared.
                new File(mp3.selectedItem.getFilePath()).delete();
                mp3.selectedItem = null;
            }
            mp3.refreshHistory();
        } else {
            VideoConverterFragment video = (VideoConverterFragment) this.fragment;
            if (video.selectedHistoryItem != null) {
                new File(video.selectedHistoryItem.getFilePath()).delete();
                video.selectedHistoryItem = null;
            }
            video.loadHistory();
        }
    }
}
