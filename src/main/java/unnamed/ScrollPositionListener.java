/*
 * On each scroll, recomputes the vertical position of a window layout from the anchor view's
 * on-screen bounds, then launches a task with the window manager, hostView and the updated params.
 * All fields are set at construction, and each call overwrites the y field of the shared
 * layoutParams in place.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollPositionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FrameLayout anchorView;
    public final ads_mobile_sdk.tx0 hostView;
    public final String anchorSide;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final ads_mobile_sdk.zl1 sdkContext;
    public final WindowManager windowManager;

    public ScrollPositionListener(FrameLayout anchorView, ads_mobile_sdk.tx0 hostView, String anchorSide, WindowManager.LayoutParams layoutParams, int offset, ads_mobile_sdk.zl1 sdkContext, WindowManager windowManager) {
        this.anchorView = anchorView;
        this.hostView = hostView;
        this.anchorSide = anchorSide;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.sdkContext = sdkContext;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = new Rect();
        // Skips the update when no part of the anchor is visible or hostView has no window token,
        // so y keeps its last value.
        if (this.anchorView.getGlobalVisibleRect(rect) && this.hostView.getWindowToken() != null) {
            String anchorSide = this.anchorSide;
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            int i = this.offset;
            // Side "1" or "2" aligns to the anchor's bottom edge, and any other value, null
            // included, to its top; for example, bottom 800 with offset 50 gives y 750.
            if ("1".equals(anchorSide) || "2".equals(anchorSide)) {
                layoutParams.y = rect.bottom - i;
            } else {
                layoutParams.y = rect.top - i;
            }
            CoroutineLauncher.launch(this.sdkContext.e, null, null, new ads_mobile_sdk.xl1(this.windowManager, this.hostView, layoutParams, null, 1), 3);
        }
    }
}
