/*
 * Reports a module download through one AlertDialog. Progress rewrites the dialog's message,
 * success passes the dialog and the fragment to ConverterRestartTask, and failure closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenlavex.player.ffmpeg_converter.DynamicFeatureManager;
import com.strstudioapps.player.stplayer.R;

/**
 * The converter module's download as its dialog shows it: progress in the dialog, then the restart
 * prompt (ConverterRestartTask mode 0), or a failure toast.
 */
public class ConverterInstallListener implements DynamicFeatureManager.ModuleInstallListener {
    public final Fragment fragment;
    public final AlertDialog dialog;

    public ConverterInstallListener(Fragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(int progress) {
        // A progress of 42 shows as "42%".
        this.dialog.setMessage(progress + "%");
    }

    @Override
    public void onSuccess() {
        new ConverterRestartTask(this.dialog, this.fragment).run();
    }

    @Override
    public void onFailure(Exception e) {
        this.dialog.dismiss();
        // getContext is null once the fragment is detached, and then no toast is shown; the dialog
        // is dismissed either way.
        if (this.fragment.getContext() != null) {
            Toast.makeText(this.fragment.getContext(), R.string.installation_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
