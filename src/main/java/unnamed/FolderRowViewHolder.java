/*
 * Fills one folder row from a path, a video count and the adapter position, and routes the row's
 * taps to the shared MediaListAdapter. The badge and the selection look come from state the
 * adapter owns: its new-video check, selectedPositions and the folderSelecting flag. bind must
 * therefore run again whenever that state changes, or the row keeps showing the old state.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import kotlin.jvm.functions.Function1;

/**
 * A row of the Home tab's folder list (folder_item_list / folder_item_grid): the folder's name,
 * its video count, the "new" badge and the selection mark. A tap opens the folder, or toggles the
 * row while folders are being selected; a long press starts the selection. (The code names it
 * FolderViewHolder, as it does the vault pager's folder page; this one takes that role here.)
 */
public final class FolderRowViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final TextView nameView;
    public final TextView countView;
    public final TextView newBadge;
    public final ImageView selectionOverlay;
    public final ImageView checkIcon;

    public FolderRowViewHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameView = itemView.findViewById(R.id.folder_name);
        this.countView = itemView.findViewById(R.id.folder_count);
        this.newBadge = itemView.findViewById(R.id.new_tag);
        this.selectionOverlay = itemView.findViewById(R.id.thumbnailForeground);
        this.checkIcon = itemView.findViewById(R.id.thumbnailCheck);
    }

    public void bind(int count, String folderPath, int position) {
        int slash = folderPath.lastIndexOf('/');
        // The name is the text after the last slash, so "/storage/Movies/Trips" shows "Trips"; a
        // path with no slash is shown whole, and a path ending in a slash shows an empty name.
        nameView.setText(slash >= 0 ? folderPath.substring(slash + 1) : folderPath);
        // Only a count of exactly 1 takes the singular; 0 reads "0 videos".
        countView.setText(count == 1 ? "1 video" : count + " videos");
        newBadge.setVisibility(adapter.hasNewVideo(folderPath) ? View.VISIBLE : View.GONE);
        // Selection is keyed by adapter position, not by path, so the row's look follows whichever
        // folder occupies that position.
        boolean selected = adapter.selectedPositions.contains(position);
        selectionOverlay.setImageResource(selected ? R.drawable.multi_selection_forground : R.drawable.transparent_selector);
        checkIcon.setImageResource(selected ? R.drawable.baseline_check_circle_24 : R.drawable.transparent_selector);
        checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        // folderSelecting is read at tap time, not at bind time, so a row bound before selection
        // started still toggles once selection is on.
        itemView.setOnClickListener(view -> {
            if (adapter.folderSelecting) {
                adapter.toggleSelection(position);
            } else if (adapter.folderClickListener != null) {
                ((Function1) adapter.folderClickListener).invoke(folderPath);
            }
        });
        // A fresh long-press listener is set on every bind so that it carries the current
        // position.
        itemView.setOnLongClickListener(new SelectionLongClickListener(position, adapter));
    }
}
