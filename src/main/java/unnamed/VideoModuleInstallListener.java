/*
 * Binds a ConverterInstallListener to the video converter fragment and its dialog; the class adds
 * nothing beyond that constructor.
 */
package unnamed;

import android.app.AlertDialog;

import com.fenlavex.player.converter.VideoConverterFragment;

/** The converter module's download started from the video converter (DialogClickHandler 7). */
public final class VideoModuleInstallListener extends ConverterInstallListener {
    public VideoModuleInstallListener(VideoConverterFragment fragment, AlertDialog dialog) {
        super(fragment, dialog);
    }
}
