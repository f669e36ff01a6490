/*
 * RecyclerView holder for an ad row, whose public fields carry headline, body, icon,
 * call-to-action, thumbnail, advertiser and price views, which callers assign after construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public TextView headlineView;
    public TextView bodyView;
    public ImageView iconView;
    public TextView ctaView;
    public ImageView thumbnailView;
    public TextView advertiserView;
    public TextView priceView;

    public AdViewHolder(View itemView) {
        super(itemView);
    }

}
