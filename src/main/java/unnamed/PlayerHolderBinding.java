/*
 * Inflates the vault's open player layout, attaches it to the given parent at once, and keeps the
 * video player view and the image view found in it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import com.strstudioapps.player.stplayer.R;

/** View binding of layout/vault_open_player (VaultFileOpenActivity's decrypted file). */
public final class PlayerHolderBinding {
    public final View root;
    public final PlayerView playerView;
    public final ImageView imageView;

    private PlayerHolderBinding(View v) {
        root = v;
        playerView = v.findViewById(R.id.playerView);
        imageView = v.findViewById(R.id.imageView);
    }

    public static PlayerHolderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.vault_open_player, parent, false);
        // The view is always added to parent, so parent must not be null; inflating with parent
        // but attach false first gives the view parent's layout params.
        parent.addView(view);
        return new PlayerHolderBinding(view);
    }
}
