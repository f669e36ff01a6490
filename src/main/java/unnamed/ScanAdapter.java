/*
 * Binds vault folders to clickable rows that show each folder's formatted path. A tapped row's
 * current adapter position goes to the ScanCompletionCallback, which maps it to its own Uri list
 * and starts the copy, move or import.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The vault's folders as a list to pick from (copy, move and import sheets). */
public final class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public final FolderRowBinding binding;

        public Holder(FolderRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * The caller's list is held directly, not copied, and is read by position on every bind, so
     * any change to it must be followed by a notify call.
     */
    public final List<GalleryItem> folders;
    public final Context context;
    public ScanCompletionCallback listener;

    public ScanAdapter(List<GalleryItem> folders, Context context, ScanCompletionCallback listener) {
        this.folders = folders;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(FolderRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GalleryItem folder = folders.get(position);
        holder.binding.folderName.setText(VaultFiles.formatPath(folder.uri, false));
        holder.binding.root.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind time, so a row that has
            // moved reports its current index. NO_POSITION (-1), seen while a row is being
            // removed, is ignored.
            int index = holder.getBindingAdapterPosition();
            if (index >= 0 && listener != null) {
                listener.onFolderSelected(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
