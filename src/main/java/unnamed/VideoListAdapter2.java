/*
 * Binds CleanupVideo objects to item_cleanup_video rows with a thumbnail, name, details line and
 * check box. The checked state lives on each CleanupVideo, so a recycled row restores its box from
 * the model rather than from the view. listener is optional and set after construction; checking
 * or unchecking a row updates the model first and then calls it. A tap anywhere on the row toggles
 * the box and goes through the same check listener.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlavex.player.cleanup.model.CleanupVideo;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.List;

/**
 * Rows of the duplicate and larger-files lists: thumbnail, name, size (when showFileSize) or
 * duration and folder, and a check box; checking a row tells the listener.
 */
public final class VideoListAdapter2 extends RecyclerView.Adapter<VideoListAdapter2.Holder> {
    public final Context context;
    /**
     * Raw list; each element is cast to CleanupVideo on bind, so any other type throws
     * ClassCastException there.
     */
    public final List videos;
    public final boolean showFileSize;
    public VideoSelectionListener listener;

    public VideoListAdapter2(Context context, List videos, boolean showFileSize) {
        this.context = context;
        this.videos = videos;
        this.showFileSize = showFileSize;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;
        public final TextView details;
        public final CheckBox check;

        public Holder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.videoThumbnail);
            this.name = view.findViewById(R.id.videoName);
            this.details = view.findViewById(R.id.videoDetails);
            this.check = view.findViewById(R.id.videoCheck);
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cleanup_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CleanupVideo video = (CleanupVideo) this.videos.get(position);
        holder.name.setText(video.getName());
        String size = Formatter.formatFileSize(this.context, video.getSize());
        // formatElapsedTime takes seconds, so the duration is divided by 1000: 125000 becomes 125
        // and shows as "02:05".
        String duration = android.text.format.DateUtils.formatElapsedTime(video.getDuration() / 1000);
        // With showFileSize the line is "size • folder"; otherwise "duration • size • folder".
        holder.details.setText(this.showFileSize ? size + " • " + video.getFolder() : duration + " • " + size + " • " + video.getFolder());
        Glide.with(this.context).load(new File(video.getPath())).placeholder(R.drawable.ic_bin_video).into(holder.thumbnail);
        // The old listener is removed first, so restoring a recycled row's state doesn't fire the
        // previous row's listener and flip that video.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(video.isChecked());
        // With no listener set, a change still updates the model.
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            video.setChecked(checked);
            if (this.listener != null) {
                if (checked) {
                    this.listener.onVideoSelected(video);
                } else {
                    this.listener.onVideoDeselected(video);
                }
            }
        });
        // Toggling the box triggers the check listener above, so row taps and box taps take one
        // path.
        holder.itemView.setOnClickListener(view -> holder.check.toggle());
    }
}
