/*
 * Turns Animator start and end events into TransitionCallback calls on an AnimatedTransition. The
 * kind given at construction decides which event it reacts to; any other event goes only to the
 * empty AnimatorListenerAdapter defaults. On end it first runs AnimatedTransition.finish on the
 * owner and then notifies the callbacks, while on start it only notifies them. Callbacks are
 * skipped when the owner's list is null or callbacksSuppressed is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class TransitionListener extends AnimatorListenerAdapter {
    // 0 reports animation starts to the callbacks, 1 reports animation ends
    public final int kind;
    public final AnimatedTransition owner;
    
    public TransitionListener(AnimatedTransition owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationEnd(animator);
            } break;
            
            case 1: {
                super.onAnimationEnd(animator);
                final AnimatedTransition owner = this.owner;
                // Runs even when callbacks are suppressed, so finishing does not depend on anyone
                // listening.
                AnimatedTransition.finish(owner);
                ArrayList listeners = owner.callbacks;
                if (listeners == null) break;
                boolean suppressed = owner.callbacksSuppressed;
                if (suppressed) break;
                // The size is read once before the loop, so callbacks added during notification
                // are not called in this pass.
                for (int size = listeners.size(), i = 0; i < size; ++i) {
                    ((TransitionCallback) listeners.get(i)).onTransitionEnd(owner);
                }
            } break;
        }
    }
    
    @Override
    public void onAnimationStart(final Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationStart(animator);
            } break;
            
            case 0: {
                super.onAnimationStart(animator);
                final AnimatedTransition owner = this.owner;
                ArrayList listeners = owner.callbacks;
                if (listeners == null) {
                    return;
                }
                // Read at each start, so suppression set after construction still applies.
                boolean suppressed = owner.callbacksSuppressed;
                if (suppressed) {
                    return;
                }
                for (int size = listeners.size(), i = 0; i < size; ++i) {
                    ((TransitionCallback) listeners.get(i)).onTransitionStart(owner);
                }
            } break;
        }
    }
}
