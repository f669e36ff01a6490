/*
 * Runs on the UI thread after background decryption and asks the adapter to rebind the holder's
 * tile, so the decrypted image is shown.
 */
package unnamed;

/**
 * Shows a tile again once its thumbnail (kind 1) or its folder cover (kind 0) was decrypted in the
 * background. Runs on the UI thread.
 */
public final class AdapterUiTask implements Runnable {
    public final MediaAdapter adapter;
    public final DirectoryViewHolder holder;
    public final int kind;

    public AdapterUiTask(MediaAdapter adapter, DirectoryViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // getBindingAdapterPosition is negative when the holder is no longer bound to an item, for
        // example after a recycle; the refresh is then skipped.
        int position = holder.getBindingAdapterPosition();
        if (position >= 0) {
            // Only this one item is rebound, not the whole list.
            adapter.notifyItemChanged(position);
        }
    }
}
