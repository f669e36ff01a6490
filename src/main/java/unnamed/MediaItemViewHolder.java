/*
 * Holds the child views of one list row, which is either a music row or a video row. The isMusic
 * flag picks which view ids are looked up. For music rows, the video-only views stay null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView durationView;
    public final TextView formatView;
    public final ImageView moreMenu;
    public final TextView newTagView;
    public final ImageView thumbnail;
    public final ImageView thumbnailCheck;
    public final ImageView thumbnailForeground;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView sizeView;

    /**
     * Each getClass call throws NullPointerException when the layout lacks the looked-up id, so a
     * missing required view fails here and not at bind time. thumbnailForeground, thumbnailCheck
     * and formatView skip that check and are null for music rows.
     */
    public MediaItemViewHolder(View itemView, boolean isMusic) {
        super(itemView);
        View findViewById = itemView.findViewById(isMusic ? R.id.songImage : R.id.thumbnail);
        findViewById.getClass();
        this.thumbnail = (ImageView) findViewById;
        this.thumbnailForeground = isMusic ? null : (ImageView) itemView.findViewById(R.id.thumbnailForeground);
        this.thumbnailCheck = isMusic ? null : (ImageView) itemView.findViewById(R.id.thumbnailCheck);
        View findViewById2 = itemView.findViewById(isMusic ? R.id.music_menu_more : R.id.video_menu_more);
        findViewById2.getClass();
        this.moreMenu = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(isMusic ? R.id.title : R.id.video_name);
        findViewById3.getClass();
        this.titleView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(isMusic ? R.id.subtitle : R.id.video_size);
        findViewById4.getClass();
        this.subtitleView = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(isMusic ? R.id.duration : R.id.video_duration);
        findViewById5.getClass();
        this.durationView = (TextView) findViewById5;
        this.formatView = isMusic ? null : (TextView) itemView.findViewById(R.id.video_format);
        // new_tag is looked up by the same id for both row kinds, so both layouts must contain it.
        View findViewById6 = itemView.findViewById(R.id.new_tag);
        findViewById6.getClass();
        this.newTagView = (TextView) findViewById6;
        // sizeView uses the same id as subtitleView, so both fields refer to the same TextView,
        // either subtitle or video_size.
        View findViewById7 = itemView.findViewById(isMusic ? R.id.subtitle : R.id.video_size);
        findViewById7.getClass();
        this.sizeView = (TextView) findViewById7;
    }
}
