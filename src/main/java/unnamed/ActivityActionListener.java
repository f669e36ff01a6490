/*
 * Both kinds do the same thing: they raise ConsentSettings.suppressLock and launch the fragment's
 * file picker with three MIME wildcards.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenlavex.player.vault.DirectoryFragment;

/**
 * Import buttons of a vault folder screen: kind 0 the "import media" button, kind 1 the empty
 * folder's text; both open the picker for images, videos and audio (ActivityResultHandler 2).
 */
public final class ActivityActionListener implements View.OnClickListener {
    public final DirectoryFragment fragment;
    public final FragmentActivity activity;
    public final int kind;

    public ActivityActionListener(DirectoryFragment fragment, FragmentActivity activity, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before the picker opens, on every tap.
        ConsentSettings.suppressLock = true;
        fragment.filePicker.launch(new String[]{"image/*", "video/*", "audio/*"});
    }
}
