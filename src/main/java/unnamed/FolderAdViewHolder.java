/*
 * Holds the native ad row of the folder list; it binds nothing itself.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The native-ad row of the folder list (item_native_ad). */
public final class FolderAdViewHolder extends RecyclerView.ViewHolder {
    public FolderAdViewHolder(View itemView) {
        super(itemView);
    }
}
