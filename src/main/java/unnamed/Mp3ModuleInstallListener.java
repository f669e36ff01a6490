/*
 * Handles a failed converter module download from the MP3 screen: MultiTask kind 27 gets the
 * dialog, the fragment and the error, and runs at once on the reporting thread.
 */
package unnamed;

import android.app.AlertDialog;

import com.fenlavex.player.converter.Mp3ConverterFragment;

/** The converter module's download started from the MP3 converter (DialogClickHandler 4). */
public final class Mp3ModuleInstallListener extends ConverterInstallListener {
    public Mp3ModuleInstallListener(Mp3ConverterFragment fragment, AlertDialog dialog) {
        super(fragment, dialog);
    }

    @Override
    public void onFailure(Exception e) {
        new MultiTask(27, this.dialog, this.fragment, e).run();
    }
}
