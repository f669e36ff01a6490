/*
 * Inflates the vault folder row and looks up its name view once, so an adapter can keep both.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

/** View binding of layout/vault_folder_row. */
public final class FolderRowBinding {
    public final View root;
    public final TextView folderName;

    private FolderRowBinding(View v) {
        root = v;
        folderName = v.findViewById(R.id.folderName);
    }

    public static FolderRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the row comes back unattached for the RecyclerView to add;
        // parent only supplies layout params.
        return new FolderRowBinding(inflater.inflate(R.layout.vault_folder_row, parent, false));
    }
}
