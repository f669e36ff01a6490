/*
 * Looks up the icon and title views once per cell and hands taps to a ViewClickDispatcher of kind
 * 28, which receives both this holder and the adapter. Filling in the icon and title is left to
 * the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/** A cell (layout video_site) of the browser home grid; a tap opens the site in a new tab. */
public final class SiteViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final ImageView icon;
    public final TextView title;

    public SiteViewHolder(MultiViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.icon = itemView.findViewById(R.id.siteIcon);
        this.title = itemView.findViewById(R.id.siteTitle);
        // One listener is set per holder at creation, and rebinding the cell to another site does
        // not replace it.
        itemView.setOnClickListener(new ViewClickDispatcher(this, 28, adapter));
    }
}
