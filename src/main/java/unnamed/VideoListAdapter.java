/*
 * Binds a folder's videos to video_item rows and handles tap, long press, selection and the
 * per-video action sheet. items is the caller's list, shown as is and narrowed by the filter from
 * getFilter; allItems is a copy taken at construction, kept for filtering. Selection is kept as
 * positions into items in selectedItems, with selectionMode on while any exist; every change is
 * reported to actionCallback with the selected count, the total and whether selection mode is on.
 * Thumbnails, badges and the "new" tag are recomputed on every bind.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The video list of the folder screen (VideoFilesFragment): one video_item row per video with its
 * thumbnail, name, format, size, duration and "new" badge; a tap plays the list from that video,
 * a long press starts selecting, the menu button opens the video's action sheet. items is what
 * is shown (the search filter narrows it), allItems the folder's full list.
 */
public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The caller's list itself, not a copy, so changes made through either side are shown after a
     * notify.
     */
    public final ArrayList<VideoItem> items;
    public ArrayList<VideoItem> allItems;
    public final FragmentActivity activity;
    public final Context context;
    public final SelectionListener actionCallback;
    /**
     * Holds indexes into items, not the items; getSelectedVideos maps them back and skips any that
     * no longer fit the current list.
     */
    public final ArrayList<Integer> selectedItems = new ArrayList<>();
    public boolean selectionMode;
    /**
     * Replaced with a new dialog on every menu tap.
     */
    public BottomSheetDialog actionSheet;

    public VideoListAdapter(ArrayList<VideoItem> items, FragmentActivity activity, SelectionListener actionCallback) {
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.activity = activity;
        this.context = activity;
        this.actionCallback = actionCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.video_item, parent, false);
        return new MediaItemViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaItemViewHolder holder = (MediaItemViewHolder) viewHolder;
        VideoItem video = items.get(position);
        // Example: "clip.mkv" shows title "clip" and format "mkv"; "clip" or ".hidden" (no dot, or
        // a dot at index 0) shows the whole name and "MP4". With both names null the row shows an
        // empty title.
        String name = video.displayName != null ? video.displayName : (video.title != null ? video.title : "");
        int dot = name.lastIndexOf('.');
        holder.titleView.setText(dot > 0 ? name.substring(0, dot) : name);
        holder.formatView.setText(dot > 0 ? name.substring(dot + 1) : "MP4");
        long size = 0L;
        try {
            // Null or non-numeric size text falls back to 0 and shows as 0 bytes.
            size = video.size == null ? 0L : Long.parseLong(video.size);
        } catch (NumberFormatException ignored) {
        }
        holder.sizeView.setText(Formatter.formatFileSize(activity, size));
        Double duration = StringParser.parseDoubleOrNull(video.duration);
        // The parsed value is truncated by longValue; null or unparsable text shows as a zero
        // duration.
        holder.durationView.setText(DurationFormatter.format(duration == null ? 0L : duration.longValue()));
        if (video.path != null && !video.path.isEmpty()) {
            // Thumbnails are taken from the file itself with the disk cache off; banner1 shows
            // while loading and when there is no path.
            Glide.with(holder.itemView.getContext()).load(new File(video.path)).placeholder(R.drawable.banner1)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.thumbnail);
        } else {
            holder.thumbnail.setImageResource(R.drawable.banner1);
        }
        // "new": added after the install and not watched yet (date_added is in seconds).
        SharedPreferences prefs = activity.getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
        // A stored timestamp of 0, or none at all, turns the "new" tag off for every row.
        long installTimestamp = prefs.getLong("install_timestamp", 0L);
        Set<String> watched = prefs.getStringSet("watched_video_ids", new HashSet<>());
        boolean isNew = false;
        try {
            // Example: install_timestamp 5,000,000 ms and dateAdded "6000" give 6,000,000 >
            // 5,000,000, so the tag shows unless the id is in watched_video_ids. Non-numeric
            // dateAdded leaves isNew false.
            isNew = installTimestamp != 0L && video.dateAdded != null && (watched == null || !watched.contains(video.id))
                    && Long.parseLong(video.dateAdded) * 1000L > installTimestamp;
        } catch (NumberFormatException ignored) {
        }
        holder.newTagView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // Compares Integer values, so the row's bind position is matched against the stored
        // positions.
        boolean selected = selectedItems.contains(position);
        holder.thumbnailForeground.setImageResource(selected ? R.drawable.multi_selection_forground : R.drawable.transparent_selector);
        holder.thumbnailCheck.setImageResource(selected ? R.drawable.baseline_check_circle_24 : R.drawable.transparent_selector);
        holder.thumbnailCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.moreMenu.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        // The bind-time position is captured, so the sheet shows the video that sat at that index
        // when the row was bound.
        holder.moreMenu.setOnClickListener(view -> showActionSheet(holder, position));
        holder.itemView.setOnClickListener(new NavigationClickListener(holder, this, 0));
        holder.itemView.setOnLongClickListener(view -> {
            // -1 means the row has no adapter position (for example during removal); returning
            // false leaves the long press unconsumed.
            int index = holder.getAdapterPosition();
            if (index == -1) return false;
            if (!selectionMode) {
                selectionMode = true;
                // The first long press reports a count of 1 and turns selection on;
                // toggleSelection then reports again with the real count.
                actionCallback.onSelectionChanged(1, items.size(), true);
            }
            toggleSelection(index);
            return true;
        });
    }

    /** The video's action sheet (video_bs_layout): play, video converter, delete, rename, share, MP3. */
    private void showActionSheet(MediaItemViewHolder holder, int position) {
        actionSheet = new BottomSheetDialog(activity, R.style.BottomSheetTheme);
        View sheet = LayoutInflater.from(activity).inflate(R.layout.video_bs_layout, null);
        ((TextView) sheet.findViewById(R.id.itemName)).setText(items.get(position).displayName);
        // The int given to VideoItemMenuListener picks the entry; delete uses the two-argument
        // constructor instead.
        sheet.findViewById(R.id.bs_play).setOnClickListener(new NavigationClickListener(holder, this, 1));
        sheet.findViewById(R.id.bs_video_converter).setOnClickListener(new VideoItemMenuListener(this, position, 0));
        sheet.findViewById(R.id.bs_delete).setOnClickListener(new VideoItemMenuListener(position, this));
        sheet.findViewById(R.id.bs_rename).setOnClickListener(new VideoItemMenuListener(this, position, 2));
        sheet.findViewById(R.id.bs_share).setOnClickListener(new VideoItemMenuListener(this, position, 3));
        sheet.findViewById(R.id.bs_mp3_converter).setOnClickListener(new VideoItemMenuListener(this, position, 4));
        // The folder screen's sheet has no cut, vault or properties entries.
        sheet.findViewById(R.id.bs_cut).setVisibility(View.GONE);
        sheet.findViewById(R.id.bs_lock_vault).setVisibility(View.GONE);
        sheet.findViewById(R.id.bs_properties).setVisibility(View.GONE);
        // The pro badges hide only when ConsentSettings.state holds TRUE; null or FALSE shows
        // them.
        boolean pro = Boolean.TRUE.equals(ConsentSettings.state.getValue());
        sheet.findViewById(R.id.bs_mp3_pro_badge).setVisibility(pro ? View.GONE : View.VISIBLE);
        sheet.findViewById(R.id.bs_video_converter_pro_badge).setVisibility(pro ? View.GONE : View.VISIBLE);
        actionSheet.setContentView(sheet);
        actionSheet.show();
    }

    /** Adds or removes a row from the selection; selection mode ends with the last one. */
    public void toggleSelection(int position) {
        // Boxing makes remove(Object) remove the stored value; remove(int) on the primitive would
        // delete the element at that index instead.
        Integer boxed = position;
        if (selectedItems.contains(boxed)) {
            selectedItems.remove(boxed);
        } else {
            selectedItems.add(boxed);
        }
        // Rebinding the row redraws its check overlay and foreground.
        notifyItemChanged(position);
        // Example: select row 3, then toggle row 3 again; the list is empty, selection mode ends
        // and the callback gets count 0.
        if (selectedItems.isEmpty()) {
            selectionMode = false;
            actionCallback.onSelectionChanged(0, items.size(), false);
        } else {
            actionCallback.onSelectionChanged(selectedItems.size(), items.size(), true);
        }
    }

    /** The selected videos, in the order they were selected. */
    public List<VideoItem> getSelectedVideos() {
        ArrayList<VideoItem> result = new ArrayList<>();
        for (Integer position : selectedItems) {
            // Positions past the end of items, for example after the filter shrank it, are left
            // out.
            if (position >= 0 && position < items.size()) result.add(items.get(position));
        }
        return result;
    }

    @Override
    public Filter getFilter() {
        // A new filter object each call, bound to this adapter with mode 0.
        return new FilterImpl(this, 0);
    }
}
