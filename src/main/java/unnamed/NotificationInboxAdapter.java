/*
 * Drives a RecyclerView inbox of notifications in which drama notifications fold into collapsible
 * groups. Callers fill items or change expandedKeys and then call rebuildRows, which derives rows.
 * Plain items become flat rows, drama items are grouped by drama id or name, an expanded group is
 * followed by its children, and these blocks are sorted by timestamp. getItemViewType maps each
 * row to 0, 1 or 2, and onCreateViewHolder and onBindViewHolder build and fill the matching
 * holders. Selection lives in selectedKeys and selectionMode, and each change reports the selected
 * count through onSelectionChanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NotificationInboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1 onItemOpen;
    public final Function1 onItemLongPress;
    public final Function1 onSelectionChanged;
    /**
     * Source notifications; rows change only when rebuildRows runs.
     */
    public final ArrayList<NotificationItem> items;
    /**
     * Flattened display list indexed by adapter position; the count, view type and bind methods
     * all read it.
     */
    public final ArrayList<ListItem> rows;
    /**
     * Cleared by clearSelection and when the last selected key is removed; hides group badges
     * while true.
     */
    public boolean selectionMode;
    /**
     * Keys of groups shown open; rebuildRows reads it for each group's expanded flag and child
     * rows.
     */
    public final LinkedHashSet<String> expandedKeys;
    /**
     * Ids of selected items, kept in insertion order and toggled by toggleSelection.
     */
    public final LinkedHashSet<String> selectedKeys;

    public NotificationInboxAdapter(Function1 onItemOpen, Function1 onItemLongPress, Function1 onSelectionChanged) {
        this.onItemOpen = onItemOpen;
        this.onItemLongPress = onItemLongPress;
        this.onSelectionChanged = onSelectionChanged;
        this.items = new ArrayList<>();
        this.rows = new ArrayList<>();
        this.expandedKeys = new LinkedHashSet<>();
        this.selectedKeys = new LinkedHashSet<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 gets the group layout; types 0 and 2 share the single notification layout and are
        // told apart at bind time by the child flag.
        if (viewType == 1) {
            View groupView = inflater.inflate(R.layout.item_inbox_drama_group, parent, false);
            return new DramaGroupViewHolder(this, groupView);
        } else {
            View itemView = inflater.inflate(R.layout.item_inbox_notification, parent, false);
            return new NotificationInboxViewHolder(this, itemView);
        }
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ListItem row = this.rows.get(position);
        if (row instanceof FlatItem) {
            return 0;
        } else if (row instanceof DramaGroupItem) {
            return 1;
        } else if (row instanceof GroupChildItem) {
            return 2;
        } else {
            // Reached only if rows holds a ListItem of another type.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem row = this.rows.get(position);
        if (row instanceof FlatItem) {
            ((NotificationInboxViewHolder) holder).bind(((FlatItem) row).item, false);
        } else if (row instanceof GroupChildItem) {
            ((NotificationInboxViewHolder) holder).bind(((GroupChildItem) row).item, true);
        } else if (row instanceof DramaGroupItem) {
            DramaGroupViewHolder groupHolder = (DramaGroupViewHolder) holder;
            DramaGroupItem group = (DramaGroupItem) row;
            NotificationInboxAdapter adapter = groupHolder.adapter;
            View itemView = groupHolder.itemView;
            List groupItems = group.items;
            // The count is passed both to pick the plural form and as the format argument, so
            // three items give the plural form showing 3.
            String countText = itemView.getResources().getQuantityString(R.plurals.notification_episode_count,
                    groupItems.size(), new Object[]{groupItems.size()});
            groupHolder.titleView.setText(group.title);
            groupHolder.countView.setText(countText);
            View badge = groupHolder.badgeView;
            boolean hidden;
            boolean allSelected;
            // An empty group counts as all selected, which hides the badge.
            if (groupItems instanceof Collection && groupItems.isEmpty()) {
                allSelected = true;
            } else {
                Iterator iterator = groupItems.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        allSelected = true;
                        break;
                    }

                    // Stops at the first unselected item, so one unselected item is enough to show
                    // the badge.
                    if (!((NotificationItem) iterator.next()).selected) {
                        allSelected = false;
                        break;
                    }
                }
            }

            // The badge shows only while some item is unselected and selection mode is off
            label40: {
                if (!allSelected) {
                    if (!adapter.selectionMode) {
                        hidden = false;
                        break label40;
                    }
                }

                hidden = true;
            }

            int visibility;
            if (hidden) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                visibility = 8;
            } else {
                visibility = 0;
            }

            badge.setVisibility(visibility);
            groupHolder.arrowView.setImageResource(group.expanded ? R.drawable.arrow_down : R.drawable.arrow_right);
            // The group's first item supplies the thumbnail; for groups built by rebuildRows this
            // is the first after sorting.
            bindThumbnail(groupHolder.thumbView, (NotificationItem) CollectionsKt.first(groupItems));
            itemView.setOnClickListener(new NotificationClickHandler(adapter, group, 2));
            itemView.setOnLongClickListener(new InboxLongClickListener());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Loads a thumbnail into view: the image if it is an http URL or an existing local file,
     * otherwise a fallback, with the notifications icon when nothing is usable.
     */
    public static void bindThumbnail(ImageView view, NotificationItem item) {
        // The banner shows until a load finishes; it is replaced by the icon when no source is
        // found.
        view.setImageResource(R.drawable.banner1);
        String image = item.imageUrl;
        Object source;
        String path;
        if (image != null && !StringsKt.isBlank(image)) {
            path = image;
            source = path;
        } else {
            path = null;
            source = null;
        }

        // First non-blank of image, banner and art
        String fallback;
        firstNonBlank: {
            fallback = item.imageUrl;
            if (fallback != null) {
                if (StringsKt.isBlank(fallback)) {
                    fallback = null;
                }

                if (fallback != null) {
                    break firstNonBlank;
                }
            }

            fallback = item.banner;
            if (fallback != null) {
                if (StringsKt.isBlank(fallback)) {
                    fallback = null;
                }

                if (fallback != null) {
                    break firstNonBlank;
                }
            }

            fallback = item.art;
            if (fallback != null && StringsKt.isBlank(fallback)) {
                fallback = null;
            }
        }

        // The image is replaced when it is missing, blank, or a non-http path to a file that does
        // not exist. The fallback also starts from the image, so a non-blank image is chosen again
        // here, and banner or art is used only when the image is null or blank.
        if (source == null || StringsKt.isBlank(path)
                || !StringsKt.startsWith(path, "http", false) && !new File(path).exists()) {
            if (fallback != null && !StringsKt.isBlank(fallback)) {
                path = fallback;
                source = path;
            } else {
                path = null;
                source = null;
            }
        }

        // At this point the path is non-null and non-blank whenever source is set.
        if (source != null && !StringsKt.isBlank(path)) {
            File file = new File(path);
            if (!StringsKt.startsWith(path, "http", false) && file.exists()) {
                // An existing local path loads as a File; http URLs and any other string load as
                // the string itself.
                source = file;
            }

            // Only string sources are checked for video, so an existing local file never gets the
            // frame option.
            boolean isVideo = source instanceof String && UrlChecker.isVideo((String) source);

            // A request manager bound to the view's fragment or activity
            RequestManager manager = Glide.with(view);

            // Both the placeholder and the error image are the banner drawable; ALL caches both
            // the source and the transformed result on disk.
            RequestBuilder<Drawable> request = manager.as(Drawable.class)
                    .load(source).placeholder(R.drawable.banner1).error(R.drawable.banner1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
            if (isVideo) {
                // Take the frame at one second as the thumbnail
                request = request.apply(RequestOptions.frameOf(1000000L));
            }

            request.into(view);
            // The fetcher runs only when the image is null or is an http URL that UrlChecker
            // reports as video.
            if (image != null && (!StringsKt.startsWith(image, "http", false) || !UrlChecker.isVideo(image))) {
                return;
            }

            Context context = view.getContext();
            ThumbnailFetcher.fetch(context, item);
            return;
        }

        // Reached only when image, banner and art are all null or blank.
        view.setImageResource(R.drawable.ic_notifications);
    }

    /**
     * Empties the selection, leaves selection mode, redraws every row and reports a count of 0.
     */
    public final void clearSelection() {
        this.selectedKeys.clear();
        this.selectionMode = false;
        this.notifyDataSetChanged();
        this.onSelectionChanged.invoke(0);
    }

    /**
     * Rebuilds rows from items and redraws them all. Example: single item A at time 5 and drama
     * items B and C of drama d1 at times 3 and 9 give two blocks, A stamped 5 and the d1 group
     * stamped 9, ordered by FileComparator(8).
     */
    public final void rebuildRows() {
        this.rows.clear();
        ArrayList<NotificationItem> dramaItems = new ArrayList<>();
        ArrayList<NotificationItem> singleItems = new ArrayList<>();
        Iterator<NotificationItem> itemIterator = this.items.iterator();

        while (itemIterator.hasNext()) {
            NotificationItem item = itemIterator.next();
            if (item.isDramaItem()) {
                dramaItems.add(item);
            } else {
                singleItems.add(item);
            }
        }

        // Group drama notifications by drama id, falling back to the drama title
        LinkedHashMap<String, List<NotificationItem>> groups = new LinkedHashMap<>();
        itemIterator = dramaItems.iterator();

        while (itemIterator.hasNext()) {
            NotificationItem item = itemIterator.next();
            String groupKey;
            // The drama id wins over the name; with neither non-blank the key becomes the empty
            // string.
            if (item.isDramaItem() && item.dramaId != null && !StringsKt.isBlank(item.dramaId)) {
                groupKey = item.dramaId;
            } else if (item.isDramaItem() && item.dramaName != null && !StringsKt.isBlank(item.dramaName)) {
                groupKey = item.dramaName;
            } else {
                groupKey = null;
            }

            if (groupKey == null) {
                groupKey = "";
            }

            List<NotificationItem> group = groups.get(groupKey);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(groupKey, group);
            }

            group.add(item);
        }

        LinkedHashMap<String, List<NotificationItem>> namedGroups = new LinkedHashMap<>();

        // Drama items under the empty key are dropped here: they join neither a group nor the
        // single items, so they get no row.
        for (Map.Entry<String, List<NotificationItem>> entry : groups.entrySet()) {
            if (!StringsKt.isBlank(entry.getKey())) {
                namedGroups.put(entry.getKey(), entry.getValue());
            }
        }

        ArrayList<DramaGroupItem> groupRows = new ArrayList<>(namedGroups.size());

        for (Map.Entry<String, List<NotificationItem>> entry : namedGroups.entrySet()) {
            String key = entry.getKey();
            // Each group's items are sorted with FileComparator(9); the first after sorting names
            // the group.
            List sorted = CollectionsKt.sortedWith((Iterable) entry.getValue(), new FileComparator(9));
            NotificationItem first = (NotificationItem) CollectionsKt.first(sorted);
            String title = first.dramaName;
            // The title falls back to the first item's title, then to the word Drama when that is
            // blank.
            if (title == null || StringsKt.isBlank(title)) {
                title = first.title;
                if (StringsKt.isBlank(title)) {
                    title = null;
                }

                if (title == null) {
                    title = "Drama";
                }
            }

            // Expansion survives rebuilds because it is keyed by group key, not by row position.
            boolean expanded = this.expandedKeys.contains(key);
            groupRows.add(new DramaGroupItem(key, title, sorted, expanded));
        }

        ArrayList<SortableEntry> blocks = new ArrayList<>();

        // Each single item forms its own one-row block stamped with its timestamp.
        for (NotificationItem item : singleItems) {
            long timestamp = item.timestamp;
            List singleRow = CollectionsKt.listOf(new FlatItem(item));
            blocks.add(new SortableEntry(timestamp, singleRow));
        }

        for (DramaGroupItem group : groupRows) {
            // The group header comes first, then its children when expanded, and all of them move
            // as one block.
            ArrayList groupRowItems = CollectionsKt.arrayListOf(new ListItem[]{group});
            if (group.expanded) {
                for (NotificationItem child : (List<NotificationItem>) group.items) {
                    groupRowItems.add(new GroupChildItem(child));
                }
            }

            // A group is ordered by its newest item
            Iterator latestIterator = ((Iterable) group.items).iterator();
            // Cannot trigger for groups built above, since each group got at least one item.
            if (!latestIterator.hasNext()) {
                throw new NoSuchElementException();
            }

            // Keeps the largest timestamp, so items at 3 and 9 stamp the block 9.
            long latest = ((NotificationItem) latestIterator.next()).timestamp;

            while (latestIterator.hasNext()) {
                long timestamp = ((NotificationItem) latestIterator.next()).timestamp;
                if (latest < timestamp) {
                    latest = timestamp;
                }
            }

            blocks.add(new SortableEntry(latest, groupRowItems));
        }

        // Sorting whole blocks rather than rows keeps each header next to its children.
        Iterable sortedBlocks = (Iterable) CollectionsKt.sortedWith(blocks, new FileComparator(8));
        ArrayList flattened = new ArrayList<>();

        for (SortableEntry block : (Iterable<SortableEntry>) sortedBlocks) {
            CollectionsKt.addAll(flattened, (Iterable) block.rows);
        }

        // Rows were cleared at the start, so this replaces the whole list.
        this.rows.addAll(flattened);
        this.notifyDataSetChanged();
    }

    /**
     * Flips the item's id in selectedKeys; emptying the set ends selection mode, but adding a key
     * never turns it on here.
     */
    public final void toggleSelection(NotificationItem item) {
        Set<String> selected = this.selectedKeys;
        String key = item.id;
        if (selected.contains(key)) {
            selected.remove(key);
        } else {
            selected.add(key);
        }

        if (selected.isEmpty()) {
            this.selectionMode = false;
        }

        this.notifyDataSetChanged();
        // Reports the new number of selected ids.
        this.onSelectionChanged.invoke(selected.size());
    }
}
