/*
 * Binds each gallery item to a grid tile: name visibility, a thumbnail (fetched on a background
 * thread when absent), the selection overlay, and the click and long-click handlers. A long press
 * starts the selection through setSelecting, which tells selectionListener. Ending the selection
 * clears selectedItems under LOCK and rebinds every tile so that the overlays disappear. items is
 * the caller's own list, stored as given, so after changing it the caller must call refresh or
 * notifyChanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import java.util.LinkedList;

/**
 * The vault grid: the files and folders of a vault folder (or the vault's folders at the root),
 * with their decrypted thumbnails. A tap opens the file (ClickHandler 6); a long press starts the
 * selection, in which taps select.
 */
public final class MediaAdapter extends RecyclerView.Adapter<DirectoryViewHolder> {
    /** Guards selectedItems. */
    public static final Object LOCK = new Object();

    public final FragmentActivity activity;
    public final LinkedList<GalleryItem> items;
    public final UniqueLinkedList selectedItems = new UniqueLinkedList();
    public final boolean showNames;
    /** At the vault root folders can be selected (to remove them); inside a folder only files. */
    public final boolean selectMode;
    public final GalleryListener navState;
    public final String nestedPath;
    public final DelegateHolder keyHolder = DelegateHolder.obtain();
    /** Select all takes every visible item, folders included. */
    public boolean skipHidden;
    public boolean showThumbnails = true;
    public boolean inSelection;
    public int lastPosition = -1;
    public GalleryModel clickListener;
    public GalleryModel longClickListener;
    public GalleryModel selectionListener;
    /** The screen that opens a tapped file in its pager. */
    public GalleryModel galleryModel;

    public MediaAdapter(FragmentActivity activity, LinkedList<GalleryItem> items, boolean showNames, boolean atRoot, GalleryListener navState) {
        this.activity = activity;
        this.items = items;
        this.showNames = showNames;
        this.selectMode = atRoot;
        // Both flags follow atRoot at construction; only skipHidden can change later, since it is
        // not final.
        this.skipHidden = atRoot;
        this.navState = navState;
        this.nestedPath = navState.nestedPath;
    }

    @Override
    public DirectoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DirectoryViewHolder(GridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(DirectoryViewHolder holder, int position) {
        GalleryItem item = items.get(position);
        GridItemBinding binding = holder.binding;
        binding.fileName.setVisibility(showNames || item.isDirectory ? View.VISIBLE : View.GONE);
        // Folders show their full name when showAll is set and getDirectoryName otherwise. Files
        // always get getFileName, even while the name view is hidden.
        binding.fileName.setText(item.isDirectory ? (item.showAll ? item.name : item.getDirectoryName()) : item.getFileName());
        Bitmap thumbnail = null;
        if (item.isDirectory) {
            GalleryItem cover = item.coverItem;
            thumbnail = cover != null ? cover.thumbnail : null;
            // compareAndSet from 0 to 1 lets only the first bind of a folder start the MultiTask
            // load, even if the tile is rebound before the load ends. Later binds fall through to
            // the cover check.
            if (!item.showAll && item.state.compareAndSet(0, 1)) {
                new Thread(new MultiTask(13, item, activity, new UiTask(this, activity, holder))).start();
            } else if (cover != null && cover.thumbnail == null && cover.thumbnailUri != null && !cover.preloaded) {
                // preloaded is set before the thread starts, so a rebind during the fetch does not
                // start a second one.
                cover.preloaded = true;
                new Thread(new BackgroundTask(this, cover, activity, holder, 2)).start();
            }
        } else if (showThumbnails) {
            thumbnail = item.thumbnail;
            if (thumbnail == null && item.thumbnailUri != null && !item.preloaded) {
                item.preloaded = true;
                new Thread(new BackgroundTask(this, item, activity, holder, 2)).start();
            }
        }
        if (thumbnail != null) {
            binding.thumbnail.setImageBitmap(thumbnail);
        } else {
            binding.thumbnail.setImageResource(item.isDirectory ? R.drawable.folder : R.drawable.exo_styled_controls_rotate_simple);
        }
        bindSelection(holder, item);
        binding.root.setOnClickListener(new ClickHandler(this, holder, item, activity, 6));
        binding.root.setOnLongClickListener(v -> {
            // Returning false leaves the press unhandled: showAll entries never start a selection,
            // and neither do folders unless at the root.
            if (item.showAll || (!selectMode && item.isDirectory)) {
                return false;
            }
            if (!inSelection) {
                setSelecting(true);
            }
            selectedItems.add(item);
            // Records the tile pressed last; setSelecting(false) puts it back to -1.
            lastPosition = holder.getBindingAdapterPosition();
            bindSelection(holder, item);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows whether the tile's item is selected. */
    public void bindSelection(DirectoryViewHolder holder, GalleryItem item) {
        holder.binding.selectedOverlay.setVisibility(inSelection && selectedItems.contains(item) ? View.VISIBLE : View.GONE);
    }

    /** Starts or ends the selection; ending it clears the selected items. */
    public void setSelecting(boolean selecting) {
        inSelection = selecting;
        if (!selecting) {
            synchronized (LOCK) {
                selectedItems.clear();
            }
            lastPosition = -1;
            // Every tile is rebound so that the overlays of the cleared items hide. Starting a
            // selection rebinds nothing here, because the pressed tile rebinds itself.
            notifyItemRangeChanged(0, items.size());
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selecting);
        }
    }

    public void refresh(int position) {
        notifyItemChanged(position);
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
