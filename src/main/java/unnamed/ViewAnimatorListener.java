/*
 * Animator listener that reveals a view when an animation starts; with type 0 the view must be a
 * CircleClipTapView, whose endAction runs at the end unless its cancelled field is set. Cancel and
 * repeat do nothing for any type, and neither does end for nonzero types.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.fenlavex.player.dtpv.youtube.views.CircleClipTapView;

public final class ViewAnimatorListener implements Animator.AnimatorListener {
    public final int type;
    public final View view;

    public ViewAnimatorListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        int t = this.type;
        if (t != 0) {
            switch (t) {
                case 1:
                    break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int t = this.type;
        if (t == 0) {
            CircleClipTapView ctv = (CircleClipTapView) this.view;
            // Animator also delivers onAnimationEnd after a cancel, so this field is the only
            // guard against running endAction in that case.
            if (!ctv.cancelled) {
                ctv.endAction.run();
            }
        } else {
            if (t != 1) {
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        int t = this.type;
        if (t != 0) {
            switch (t) {
                case 1:
                    break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int t = this.type;
        switch (t) {
            case 0: {
                CircleClipTapView ctv = (CircleClipTapView) this.view;
                ctv.setVisibility(View.VISIBLE);
                return;
            }
            // Every type other than 0 simply makes the view visible.
            case 1:
            default: {
                View v = this.view;
                v.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
