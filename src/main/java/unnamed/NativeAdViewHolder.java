/*
 * View holder that only wraps the given item view, adding no fields or binding of its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdViewHolder(View itemView) {
        super(itemView);
    }
}
