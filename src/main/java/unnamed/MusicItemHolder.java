/*
 * Ties a song row of the all songs list to its binding and to the adapter that made it, so row
 * code can reach back to that adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Song row holder of the all songs list; parent is its adapter (and through it the fragment). */
public final class MusicItemHolder extends RecyclerView.ViewHolder {
    public final AllMusicAdapter parent;
    public final MusicItemBinding binding;

    public MusicItemHolder(AllMusicAdapter parent, MusicItemBinding binding) {
        super(binding.root);
        this.parent = parent;
        this.binding = binding;
    }
}
