/*
 * Serves two roles for animations on a SwipeRefreshLayout, selected by mode. When its animation
 * ends, mode 0 either runs the steps guarded by the layout's flag c or calls l(). Any other mode
 * chains a 150 ms SwipeRefreshAnimation of mode 1. Start and repeat events do nothing in either
 * mode.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout refreshLayout, int mode2) {
        mode = mode2;
        layout = refreshLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                // With c set, z is shown at alpha 255 and started. onRefresh on b fires only when
                // E is true and b is non-null, and n then records t's current top. With c clear,
                // only l() runs.
                if (layout.c) {
                    layout.z.setAlpha(255);
                    layout.z.start();
                    if (layout.E && layout.b != null) {
                        layout.b.onRefresh();
                    }
                    layout.n = layout.t.getTop();
                } else {
                    layout.l();
                }
                return;
            default:
                SwipeRefreshLayout swipeRefreshLayout = layout;
                // The new animation is stored in B before it starts, so the layout keeps a
                // reference to the running scale-down.
                SwipeRefreshAnimation scaleDown = new SwipeRefreshAnimation(layout, 1);
                swipeRefreshLayout.B = scaleDown;
                scaleDown.setDuration(150);
                RefreshCircleView circleView = swipeRefreshLayout.t;
                // The circle view's listener is removed and its current animation cleared first,
                // so the new animation starts with no listener and no old animation still
                // attached.
                circleView.animationListener = null;
                circleView.clearAnimation();
                layout.t.startAnimation(layout.B);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
       
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
       
    }
}
