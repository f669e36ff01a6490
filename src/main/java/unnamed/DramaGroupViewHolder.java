/*
 * Caches the child views of one drama group header so the adapter can bind title, count, badge,
 * arrow and thumbnail without searching the view tree on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/** Holds the views of a drama group header (item_inbox_drama_group). */
public final class DramaGroupViewHolder extends RecyclerView.ViewHolder {
    /**
     * A back reference so the header's handlers can reach the adapter that created this holder.
     */
    public final NotificationInboxAdapter adapter;
    public final TextView titleView;
    public final TextView countView;
    public final View badgeView;
    public final ImageView arrowView;
    public final ImageView thumbView;

    /**
     * Each lookup runs once per holder; an id missing from the inflated layout leaves that field
     * null.
     */
    public DramaGroupViewHolder(NotificationInboxAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = view.findViewById(R.id.groupTitle);
        this.countView = view.findViewById(R.id.groupCount);
        this.badgeView = view.findViewById(R.id.groupBadge);
        this.arrowView = view.findViewById(R.id.groupArrow);
        this.thumbView = view.findViewById(R.id.groupThumb);
    }
}
