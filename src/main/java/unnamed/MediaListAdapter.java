/*
 * Feeds a RecyclerView either videos or folders, with the mode fixed by the constructor used
 * (adapterType 0 or 1). In either mode one native ad row may be spliced in, so past the ad slot
 * each adapter position is one more than its data index. toAdapterPosition and the shifts in
 * onBindViewHolder convert between the two. Selection is stored as data indices, and
 * toggleSelection reports counts to the SelectionListener while a selection flag is on. Video rows
 * show a parsed title, size, duration, thumbnail and a "new" badge. Folder rows show how many
 * videos sit directly in each folder.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    // 0 = video list, 1 = folder list
    public final int adapterType;
    /**
     * Holds VideoItem objects in both modes; folder mode only scans them to count videos per
     * folder.
     */
    public final ArrayList items;
    public final Context context;
    public final SelectionListener actionCallback;
    /**
     * Holds data indices, not adapter positions, in the order they were first added;
     * getSelectedFolders and getSelectedVideos return items in that order.
     */
    public final LinkedHashSet selectedPositions;
    /**
     * In folder mode this is the list of row names. In video mode it is a copy of items, replaced
     * again by removeItem.
     */
    public ArrayList folderNames;
    /**
     * In video mode this is a HashSet of watched video ids, read once at construction. In folder
     * mode it holds a copy of folderNames.
     */
    public AbstractCollection watchedIds;
    public Object folderClickListener;
    /**
     * getItemViewType reads this to choose between the list and grid row layouts; both
     * constructors start at GRID.
     */
    public LayoutMode layoutMode;
    /**
     * Video mode only: when true and there are more than two videos, an ad row takes adapter
     * position 2.
     */
    public boolean showVideoAd;
    /**
     * Folder mode only: when true and there are more than three folders, an ad row takes adapter
     * position 3.
     */
    public boolean showFolderAd;
    /** Video mode: videos are being selected. */
    public boolean selecting;
    /** Folder mode: folders are being selected. */
    public boolean folderSelecting;
    public MediaListAdapter(ArrayList items, Activity context, SelectionListener actionCallback) {
        this.adapterType = 0;
        context.getClass();
        this.items = items;
        this.context = context;
        this.actionCallback = actionCallback;
        layoutMode = LayoutMode.GRID;
        // Ads show unless the consent value is exactly Boolean.TRUE, so a null or false value
        // still shows them.
        showVideoAd = !Intrinsics.areEqual(ConsentSettings.state.getValue(), Boolean.TRUE);
        selectedPositions = new LinkedHashSet<>();
        folderNames = new ArrayList<>(items);
        watchedIds = new HashSet<>();
        // The stored set is copied into a new HashSet so that the set returned by
        // SharedPreferences is never changed in place.
        Set<String> stringSet = context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0)
                .getStringSet("watched_video_ids", new HashSet<>());
        Collection collection = stringSet != null ? (Collection) stringSet : new HashSet<>();
        watchedIds = new HashSet<>(collection);
    }

    public MediaListAdapter(ArrayList items, ArrayList folderNames, Context context, SelectionListener actionCallback, Function1 folderClickListener) {
        this.adapterType = 1;
        context.getClass();
        this.items = items;
        this.folderNames = folderNames;
        this.context = context;
        this.actionCallback = actionCallback;
        this.folderClickListener = folderClickListener;
        selectedPositions = new LinkedHashSet<>();
        // Only the video branch of onBindViewHolder casts watchedIds to HashSet, so this list is
        // never cast there.
        watchedIds = new ArrayList<>(folderNames);
        showFolderAd = !Intrinsics.areEqual(ConsentSettings.state.getValue(), Boolean.TRUE);
        layoutMode = LayoutMode.GRID;
    }

    @Override
    public final int getItemCount() {
        switch (adapterType) {
            case 0:
                {
                    boolean showVideoAd = this.showVideoAd;
                    ArrayList items = this.items;
                    // Five videos with ads on give 6 rows. Two videos give 2 rows, since the ad
                    // needs at least three.
                    return showVideoAd && items.size() > 2 ? items.size() + 1 : items.size();
                }
            default:
                {
                    ArrayList folderNames = this.folderNames;
                    // The same rule with a threshold of three: 4 folders with ads on give 5 rows,
                    // and 3 folders give 3.
                    return showFolderAd && folderNames.size() > 3 ? folderNames.size() + 1 : folderNames.size();
                }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        int adapterType = this.adapterType;
        // Type 2 is the ad row and is kept only at the ad position. Otherwise it is replaced by 0
        // for the list layout or 1 for the grid layout.
        int viewType = 2;
        switch (adapterType) {
            case 0:
                if (!showVideoAd || i != 2) {
                    if (layoutMode == LayoutMode.LIST) {
                        viewType = 0;
                    } else {
                        viewType = 1;
                    }
                }
                return viewType;
            default:
                if (!this.showFolderAd || i != 3) {
                    // Ordinal 0 yields type 0, which onCreateViewHolder inflates as
                    // folder_item_list. Ordinal 1 yields type 1, inflated as folder_item_grid. Any
                    // other ordinal throws.
                    int ordinal = layoutMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            return 1;
                        }
                        throw new NoWhenBranchMatchedException();
                    }
                    viewType = 0;
                }
                return viewType;
        }
    }

    @Override
    public final Filter getFilter() {
        switch (adapterType) {
            case 0:
                return new FilterImpl(this, 1);
            default:
                return new FilterImpl(this, 3);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int adapterType = this.adapterType;
        ArrayList items = this.items;
        switch (adapterType) {
            case 0:
                if (holder instanceof MediaItemViewHolder) {
                    // Maps an adapter position to a data index. With the ad at row 2, row 3 reads
                    // items[2] and row 1 reads items[1].
                    int index = this.showVideoAd && i > 2 ? i - 1 : i;
                    MediaItemViewHolder videoHolder = (MediaItemViewHolder) holder;
                    TextView extensionView = videoHolder.formatView;
                    TextView titleView = videoHolder.titleView;
                    Context activity = (Activity) this.context;
                    if (index >= 0) {
                        Throwable error;
                        // An exception in any of the three try sections breaks out to the shared
                        // handler below, which prints the trace and leaves the row partly bound. A
                        // normal bind returns from inside the last section.
                        labelBlock: {
                            String sizeValue;
                            TextView sizeView;
                            try {
                                // A position past the end of the data leaves the row untouched.
                                if (index >= items.size()) {
                                    return;
                                }
                                Object o = items.get(index);
                                o.getClass();
                                VideoItem video = (VideoItem) o;
                                String title = video.title;
                                if (title == null) {
                                    title = "Unknown Video";
                                }
                                // The title is split at its first dot: "trip.part2.mp4" shows
                                // title "trip" and format "part2.mp4". A name with no dot shows
                                // format "MP4".
                                int dotIndex = title.indexOf('.');
                                if (dotIndex != -1) {
                                    titleView.setText(title.substring(0, dotIndex));
                                    extensionView.setText(title.substring(dotIndex + 1));
                                } else {
                                    titleView.setText(title);
                                    extensionView.setText("MP4");
                                }
                                sizeValue = video.size;
                                sizeView = videoHolder.sizeView;
                            } catch (Exception exception) {
                                error = exception;
                                break labelBlock;
                            }
                            ImageView menuButton = videoHolder.moreMenu;
                            View newBadge = videoHolder.newTagView;
                            ImageView thumbnail = videoHolder.thumbnail;
                            View itemView = videoHolder.itemView;
                            ImageView checkIcon = videoHolder.thumbnailCheck;
                            boolean selected;
                            try {
                                String sizeText;
                                // The size string is parsed as a byte count. A non-numeric value
                                // throws NumberFormatException, and the rest of the binding is
                                // skipped.
                                if (sizeValue != null && sizeValue.length() != 0) {
                                    sizeText = Formatter.formatFileSize(activity, Long.parseLong(sizeValue));
                                } else {
                                    sizeText = "0 B";
                                }
                                sizeView.setText(sizeText);
                                String durationText = ((VideoItem) items.get(index)).duration;
                                // Duration defaults to 0 when it is missing or unparsable. It is
                                // truncated to a long before formatting, and the same double goes
                                // to the menu listener.
                                double durationMs = 0.0;
                                if (durationText != null && durationText.length() != 0) {
                                    Double parsed = StringParser.parseDoubleOrNull(durationText);
                                    if (parsed != null) {
                                        durationMs = parsed;
                                    }
                                }
                                videoHolder.durationView.setText(DurationFormatter.format(Long.valueOf((long) durationMs)));
                                String path = ((VideoItem) items.get(index)).path;
                                if (path != null && path.length() != 0) {
                                    // Loads the thumbnail from the file without disk caching;
                                    // banner1 shows while loading and whenever the path is empty.
                                    com.bumptech.glide.Glide.with(itemView.getContext()).load(new File(path))
                                            .placeholder(R.drawable.banner1).diskCacheStrategy(DiskCacheStrategy.NONE).into(thumbnail);
                                } else {
                                    thumbnail.setImageResource(R.drawable.banner1);
                                }
                                // A missing install_timestamp reads as 0, which turns the badge
                                // off for every row.
                                long installTimestamp = activity.getSharedPreferences("DOWNLOADER_PREFERENCES", 0)
                                        .getLong("install_timestamp", 0L);
                                String dateText = ((VideoItem) items.get(index)).dateAdded;
                                // Videos added after install and not yet watched get the "new" badge
                                if (dateText != null && installTimestamp != 0L && !((HashSet) watchedIds).contains(((VideoItem) items.get(index)).id)) {
                                    // dateAdded is in seconds and the timestamp in milliseconds.
                                    // dateAdded "5" becomes 5000, which shows the badge if
                                    // install_timestamp is 4000. Visibility 0 is View.VISIBLE and
                                    // 8 is View.GONE.
                                    if (Long.parseLong(dateText) * 1000L > installTimestamp) {
                                        newBadge.setVisibility(0);
                                    } else {
                                        newBadge.setVisibility(8);
                                    }
                                } else {
                                    newBadge.setVisibility(8);
                                }
                                // The menu button is hidden while videos are being selected.
                                menuButton.setVisibility(this.selecting ? 8 : 0);
                                menuButton.setOnClickListener(new FileItemClickListener(videoHolder, this, index, durationMs));
                                // The check uses the data index, the same key toggleSelection
                                // stores.
                                selected = selectedPositions.contains(index);
                            } catch (Exception exception) {
                                error = exception;
                                break labelBlock;
                            }
                            ImageView selectionOverlay = videoHolder.thumbnailForeground;
                            try {
                                if (selected) {
                                    selectionOverlay.setImageResource(R.drawable.multi_selection_forground);
                                    checkIcon.setVisibility(0);
                                    checkIcon.setImageResource(R.drawable.baseline_check_circle_24);
                                    checkIcon.setOnClickListener(new ClickListener(3));
                                } else {
                                    selectionOverlay.setImageResource(R.drawable.transparent_selector);
                                    checkIcon.setImageResource(R.drawable.transparent_selector);
                                    checkIcon.setVisibility(8);
                                }
                                // Listeners are set again on every bind because holders are
                                // recycled across rows.
                                itemView.setOnLongClickListener(new LongClickHandler(videoHolder, 3, this));
                                itemView.setOnClickListener(new ItemClickHandler(videoHolder, this, 1));
                                return;
                            } catch (Exception exception) {
                                error = exception;
                            }
                        }
                        error.printStackTrace();
                    }
                } else if (holder instanceof ItemViewHolder) {
                    // Video-mode ad rows load a native ad for the HomeVideos placement into
                    // nativeAdContainer.
                    View itemView = ((ItemViewHolder) holder).itemView;
                    FrameLayout adLayout = (FrameLayout) itemView.findViewById(R.id.nativeAdContainer);
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) itemView.findViewById(R.id.shimmer_view_container);
                    Map adSlots = NativeAdLoader.adSlots;
                    Context context = itemView.getContext();
                    context.getClass();
                    adLayout.getClass();
                    VideoAdConfig adConfig = VideoAdConfig.INSTANCE;
                    NativeAdLoader.displayAd(AdPlacement.HomeVideos, context, adLayout, shimmerLayout, adConfig);
                }
                return;
            default:
                {
                    ArrayList folderNames = this.folderNames;
                    try {
                        // The view type picks the holder cast: type 2 rows are FolderAdViewHolder,
                        // all others FolderRowViewHolder.
                        if (getItemViewType(i) == 2) {
                            View itemView = ((FolderAdViewHolder) holder).itemView;
                            FrameLayout adLayout = (FrameLayout) itemView.findViewById(R.id.nativeAdContainer);
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) itemView.findViewById(R.id.shimmer_view_container);
                            Map adSlots = NativeAdLoader.adSlots;
                            AdPlacement placement = AdPlacement.HomeFolders;
                            Context context = itemView.getContext();
                            context.getClass();
                            adLayout.getClass();
                            NativeAdLoader.displayAd(placement, context, adLayout, shimmerLayout, FolderAdConfig.INSTANCE);
                        } else {
                            // Skips the ad row at position 3, so position 5 shows folderNames[4].
                            if (this.showFolderAd && i > 3) {
                                i--;
                            }
                            if (i >= 0 && i < folderNames.size()) {
                                Object o = folderNames.get(i);
                                o.getClass();
                                String folderName = (String) o;
                                FolderRowViewHolder folderHolder = (FolderRowViewHolder) holder;
                                // Counts videos whose parent directory equals the folder name,
                                // case-sensitively. "/x/Movies/a.mp4" matches "/x/Movies" but not
                                // "/x", and a path with no "/" is compared whole. Every video is
                                // scanned on each bind.
                                Iterator iterator = items.iterator();
                                iterator.getClass();
                                int count = 0;
                                while (iterator.hasNext()) {
                                    Object o1 = iterator.next();
                                    o1.getClass();
                                    String path = ((VideoItem) o1).path;
                                    path.getClass();
                                    if (StringsKt.equals(StringsKt.substringBeforeLast(path, "/", path), folderName, false)) {
                                        count++;
                                    }
                                }
                                // The holder receives the data index, not the adapter position.
                                folderHolder.bind(count, folderName, i);
                            }
                        }
                    } catch (Exception exception) {
                        // Any failure, such as an unexpected holder type, is printed and the row
                        // is left as it was.
                        exception.printStackTrace();
                    }
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        int adapterType = this.adapterType;
        RecyclerView.ViewHolder holder = null;
        Context context = this.context;
        switch (adapterType) {
            case 0:
                {
                    Activity activity = (Activity) context;
                    // Type 0 inflates the list video layout, 1 the grid layout and 2 the ad
                    // layout; anything else throws.
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                View view = LayoutInflater.from(activity).inflate(R.layout.item_native_ad, group, false);
                                holder = new ItemViewHolder(Objects.requireNonNull(view));
                            } else {
                                throw new IllegalArgumentException("Invalid view type");
                            }
                        } else {
                            View view = LayoutInflater.from(activity).inflate(R.layout.video_item_grid, group, false);
                            holder = new MediaItemViewHolder(Objects.requireNonNull(view), false);
                        }
                    } else {
                        View view = LayoutInflater.from(activity).inflate(R.layout.video_item, group, false);
                        holder = new MediaItemViewHolder(Objects.requireNonNull(view), false);
                    }
                    return holder;
                }
            default:
                {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                View view = inflater.inflate(R.layout.item_native_ad, group, false);
                                holder = new FolderAdViewHolder(Objects.requireNonNull(view));
                            } else {
                                throw new IllegalArgumentException("Unknown view type");
                            }
                        } else {
                            View view = inflater.inflate(R.layout.folder_item_grid, group, false);
                            holder = new FolderRowViewHolder(this, Objects.requireNonNull(view));
                        }
                    } else {
                        View view = inflater.inflate(R.layout.folder_item_list, group, false);
                        holder = new FolderRowViewHolder(this, Objects.requireNonNull(view));
                    }
                    return holder;
                }
        }
    }
    /**
     * Deletes the video at data index i. On API level 29 and above, the delete goes through
     * MediaStore by the item's id. Below that, this method only shows a confirmation dialog whose
     * OK button passes i to DeleteConfirmListener.
     */
    public void deleteVideo(int i) {
        ArrayList items = this.items;
        Activity activity = (Activity) this.context;
        int sdkVersion = Build.VERSION.SDK_INT;
        RecoverableSecurityException recoverable = null;
        if (sdkVersion >= 29) {
            try {
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String idString = ((VideoItem) items.get(i)).id;
                idString.getClass();
                Uri itemUri = ContentUris.withAppendedId(uri, Long.parseLong(idString));
                itemUri.getClass();
                // The path is recorded globally before the delete attempt. Nothing here clears it
                // when the delete fails or needs permission.
                PlayerState.pendingDeletePath = ((VideoItem) items.get(i)).path;
                if (PlayerState.deleteFromMediaStore(activity, itemUri)) {
                    // The row is computed before removal. items must shrink before
                    // notifyVideoRemoved, because that method checks the new size to decide
                    // whether the ad row goes.
                    int adapterPos = toAdapterPosition(i);
                    items.remove(i);
                    notifyVideoRemoved(adapterPos);
                    // Rebinds every later row so that each one reads its shifted data index.
                    notifyItemRangeChanged(adapterPos, getItemCount() - adapterPos);
                    Toast.makeText(activity, "Video Deleted", 0).show();
                    return;
                }
                Toast.makeText(activity, "can't deleted", 0).show();
                return;
            } catch (SecurityException securityException) {
                // On scoped storage the user has to grant the deletion first
                if (securityException instanceof RecoverableSecurityException) {
                    recoverable = (RecoverableSecurityException) securityException;
                }
                if (recoverable != null) {
                    // The system-supplied intent asks the user to allow the delete, and the
                    // listener receives it along with the list. A SecurityException of any other
                    // kind ends the call with no message.
                    IntentSender intentSender = recoverable.getUserAction().getActionIntent().getIntentSender();
                    intentSender.getClass();
                    actionCallback.launchIntentSender(intentSender, items);
                }
                return;
            }
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        layoutInflater.getClass();
        View view = layoutInflater.inflate(R.layout.delete_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the custom layout visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // OK hands the index and dialog to DeleteConfirmListener; cancel only dismisses the
        // dialog.
        view.findViewById(R.id.okButton).setOnClickListener(new DeleteConfirmListener(this, i, dialog, 2));
        view.findViewById(R.id.cancelBtn).setOnClickListener(new DismissClickListener(dialog, 2));
        dialog.show();
    }

    /**
     * Returns true when folder s holds at least one video that was added after install and is not
     * in the watched set. Unlike onBindViewHolder, it rereads the watched set from preferences on
     * every call. With no stored install timestamp it returns false.
     */
    public boolean hasNewVideo(String s) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
        long installTimestamp = sharedPreferences.getLong("install_timestamp", 0L);
        Set<String> stringSet = sharedPreferences.getStringSet("watched_video_ids", new HashSet<>());
        if (stringSet == null) {
            stringSet = new HashSet<>();
        }
        if (installTimestamp != 0L) {
            Iterator iterator = items.iterator();
            iterator.getClass();
            while (iterator.hasNext()) {
                Object o = iterator.next();
                o.getClass();
                VideoItem video = (VideoItem) o;
                String path = video.path;
                path.getClass();
                // Uses the same parent-directory match as the folder count in onBindViewHolder.
                if (StringsKt.equals(StringsKt.substringBeforeLast(path, "/", path), s, false)) {
                    String dateText = video.dateAdded;
                    if (dateText != null && !stringSet.contains(video.id) && Long.parseLong(dateText) * 1000L > installTimestamp) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Maps each selected index to its folder name, in selection order.
     */
    public ArrayList getSelectedFolders() {
        Iterable positions;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions = this.selectedPositions, 10));
        for (Number number : (Iterable<Number>) positions) {
            int intValue = number.intValue();
            list.add((String) folderNames.get(intValue));
        }
        return list;
    }

    /**
     * Maps each selected index to its VideoItem, in selection order, and returns a new list.
     */
    public List getSelectedVideos() {
        Iterable positions;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions = this.selectedPositions, 10));
        for (Number number : (Iterable<Number>) positions) {
            int intValue = number.intValue();
            list.add((VideoItem) items.get(intValue));
        }
        return CollectionsKt.toList(list);
    }

    /**
     * With the ad shown, index 1 stays 1 and index 2 becomes 3, because the ad holds row 2.
     */
    public int toAdapterPosition(int i) {
        return showVideoAd && i >= 2 ? i + 1 : i;
    }

    /**
     * Tells the list that the video row at adapterPos went. Two videos are too few for the ad row,
     * so then it goes too: it stands at row 1 by now, or at row 2 when the video below it went.
     */
    public final void notifyVideoRemoved(int adapterPos) {
        notifyItemRemoved(adapterPos);
        if (showVideoAd && items.size() == 2) {
            // With three videos, removing index 2 (row 3) leaves two, so the ad row is removed at
            // row 2.
            notifyItemRemoved(adapterPos < 2 ? 1 : 2);
        }
    }

    /**
     * Removes the video at data index i and ignores out-of-range values. folderNames is then
     * rebuilt as a copy of the shorter items.
     */
    public void removeItem(int i) {
        if (i >= 0) {
            ArrayList items = this.items;
            if (i < items.size()) {
                int adapterPos = toAdapterPosition(i);
                items.remove(i);
                folderNames = new ArrayList<>(items);
                notifyVideoRemoved(adapterPos);
                // Skipped when the removed row was the last one, since the range to rebind would
                // be empty.
                if (adapterPos < getItemCount()) {
                    notifyItemRangeChanged(adapterPos, getItemCount() - adapterPos);
                }
            }
        }
    }

    /**
     * i is a data index. Because selectedPositions is a Set, remove(i) removes the boxed value i,
     * not the element at position i.
     */
    public final void toggleSelection(int i) {
        int adapterType = this.adapterType;
        LinkedHashSet selectedPositions = this.selectedPositions;
        SelectionListener actionCallback = this.actionCallback;
        switch (adapterType) {
            case 0:
                {
                    if (selectedPositions.contains(i)) {
                        selectedPositions.remove(i);
                    } else {
                        selectedPositions.add(i);
                    }
                    // Only the toggled row is redrawn.
                    notifyItemChanged(toAdapterPosition(i));
                    boolean selecting = this.selecting;
                    ArrayList items = this.items;
                    // Updates are reported only while the list is in selection mode.
                    if (selecting && selectedPositions.isEmpty()) {
                        // Emptying the selection turns selection mode off; this method never turns
                        // it on.
                        this.selecting = false;
                        actionCallback.onSelectionChanged(selectedPositions.size(), items.size(), false);
                    } else if (this.selecting && !selectedPositions.isEmpty()) {
                        actionCallback.onSelectionChanged(selectedPositions.size(), items.size(), true);
                    }
                    return;
                }
            default:
                {
                    ArrayList folderNames = this.folderNames;
                    if (selectedPositions.contains(i)) {
                        selectedPositions.remove(i);
                    } else {
                        selectedPositions.add(i);
                    }
                    // Folder rows at index 3 and later sit one row further down, after the ad.
                    notifyItemChanged(this.showFolderAd && i >= 3 ? i + 1 : i);
                    if (folderSelecting && selectedPositions.isEmpty()) {
                        folderSelecting = false;
                        actionCallback.onSelectionChanged(selectedPositions.size(), folderNames.size(), false);
                    } else if (folderSelecting && !selectedPositions.isEmpty()) {
                        actionCallback.onSelectionChanged(selectedPositions.size(), folderNames.size(), true);
                    }
                    return;
                }
        }
    }
}
