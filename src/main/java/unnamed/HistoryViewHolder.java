/*
 * Looks up a history row's title and address views once, when the holder is created, so binding a
 * row only has to set text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/** A row (layout history_row) of the browser history: title and address. */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView url;

    public HistoryViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.historyTitle);
        this.url = itemView.findViewById(R.id.historyUrl);
    }
}
