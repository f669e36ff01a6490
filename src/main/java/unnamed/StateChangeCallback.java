/*
 * Listens to the zoom of a vault image page. While the scale is above the view's minimum, it tells
 * the pager's parent to stop intercepting touches, and it hands them back once the image is fully
 * zoomed out. Center changes are ignored, and holders that are not image holders are left alone.
 */
package unnamed;

import android.graphics.PointF;
import android.view.ViewParent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Zoom of a vault image page (kind 23): while the image is zoomed in, the pager must not take the
 * horizontal drags that pan it.
 */
public final class StateChangeCallback implements SubsamplingScaleImageView.OnStateChangedListener {
    public final GalleryAdapter adapter;
    public final int kind;
    public final GalleryViewHolder holder;

    public StateChangeCallback(GalleryAdapter adapter, int kind, GalleryViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onScaleChanged(float newScale, int origin) {
        // The parent is null while the holder is detached, so no request is made then.
        ViewParent parent = holder.itemView.getParent();
        if (parent != null && holder instanceof ImageViewHolder) {
            SubsamplingScaleImageView view = (SubsamplingScaleImageView) ((ImageViewHolder) holder).contentBinding.content;
            // Comparing with getMinScale rather than 1 means an image fitted below 1x still counts
            // as not zoomed.
            parent.requestDisallowInterceptTouchEvent(newScale > view.getMinScale());
        }
    }

    @Override
    public void onCenterChanged(PointF newCenter, int origin) {
    }
}
