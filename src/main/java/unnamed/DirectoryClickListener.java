/*
 * Click handler shared by the buttons of a vault folder screen, branching on kind. Kind 0 builds a
 * text item for the export view model and opens ChooserDialog, kind 1 confirms through
 * DialogClickHandler kind 2, and any other kind launches the folder picker.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.fenlavex.player.vault.DirectoryFragment;
import com.strstudioapps.player.stplayer.R;

import java.nio.charset.StandardCharsets;

/**
 * Buttons of a vault folder screen: kind 0 adds a text (stored encrypted as a text file), kind 1
 * removes the selected vault folders (after asking), kind 2 adds a vault folder (folder picker).
 */
public final class DirectoryClickListener implements View.OnClickListener {
    public final DirectoryFragment fragment;
    public final int kind;

    public DirectoryClickListener(DirectoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        switch (kind) {
            case 0: {
                final EditText input = new EditText(context);
                input.setHint(R.string.gallery_text_hint);
                input.setMinLines(3);
                new AlertDialog.Builder(context)
                        .setTitle(R.string.gallery_add_text)
                        .setView(input)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            String text = input.getText().toString();
                            // Blank text, or a fragment without an export view model, adds
                            // nothing; the dialog still closes.
                            if (text.trim().isEmpty() || fragment.exportViewModel == null) {
                                return;
                            }
                            GalleryItem item = new GalleryItem();
                            item.text = text;
                            item.type = 4;
                            // Size is the UTF-8 byte count, not the character count: "héllo" has 5
                            // characters but 6 bytes.
                            item.size = text.getBytes(StandardCharsets.UTF_8).length;
                            fragment.exportViewModel.textItems.add(item);
                            // Shown only after the item is queued in textItems, so the dialog
                            // finds it there.
                            new ChooserDialog().show(fragment.getChildFragmentManager(), null);
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                return;
            }
            case 1:
                new AlertDialog.Builder(context)
                        .setTitle(R.string.gallery_remove_folders)
                        .setMessage(R.string.gallery_remove_folders_message)
                        .setPositiveButton(R.string.ok, new DialogClickHandler(2, fragment))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                return;
            // Kind 2 and any other unknown kind launch the folder picker.
            default:
                // Set before the picker is launched.
                ConsentSettings.suppressLock = true;
                fragment.directoryPicker.launch(null);
        }
    }
}
