/*
 * Finds the site text and delete button once, when the holder is created, so the adapter can fill
 * recycled rows without looking the views up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/** A row (layout item_blocked_site) of the blocked-sites list. */
public final class BlockedSiteViewHolder extends RecyclerView.ViewHolder {
    public TextView siteUrl;
    public ImageView deleteButton;

    public BlockedSiteViewHolder(View itemView) {
        super(itemView);
        this.siteUrl = itemView.findViewById(R.id.site_url);
        this.deleteButton = itemView.findViewById(R.id.delete_site);
    }
}
