package unnamed;

import android.view.View;

public final class NativeAdViewHolder extends BaseViewHolder {
    public NativeAdViewHolder(View itemView) {
        super(itemView);
    }
}
