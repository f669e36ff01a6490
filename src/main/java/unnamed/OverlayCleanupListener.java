/*
 * Manages an overlay view placed in a scene root's overlay during a visibility transition, and
 * removes it when the animation or transition finishes or is cancelled. removeOverlay clears the
 * target view's tag, drops the overlay and clears overlayVisible. A reverse start re-adds the
 * overlay and restores the tag. Pause detaches the overlay without touching the flag or tag.
 * Resume re-adds it if it has no parent, and otherwise cancels the transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.play.core.hsdp.R;

public final class OverlayCleanupListener extends AnimatorListenerAdapter implements TransitionCallback {
   public final VisibilityTransition transitionListener;
   /**
    * Starts true. Transition cancel removes the overlay only while this is set, so a second
    * removal through that path is skipped.
    */
   public boolean overlayVisible = true;
   public final View overlayView;
   public final ViewGroup sceneRoot;
   public final View targetView;

   public OverlayCleanupListener(VisibilityTransition transition, ViewGroup sceneRoot, View overlayView, View targetView) {
      this.transitionListener = transition;
      this.sceneRoot = sceneRoot;
      this.overlayView = overlayView;
      this.targetView = targetView;
   }

   @Override
   public void onTransitionStart(SceneTransition transition) {
   }

   @Override
   public void onTransitionPause() {
   }

   @Override
   public void onTransitionEnd(SceneTransition transition) {
      // Only unregisters this listener; cleanup after a normal finish comes from onAnimationEnd.
      transition.removeListener(this);
   }

   @Override
   public void onTransitionResume() {
   }

   @Override
   public void onTransitionCancel(SceneTransition transition) {
      if (this.overlayVisible) {
         this.removeOverlay();
      }
   }

   public void removeOverlay() {
      // Clearing this tag keeps the target from still referencing a detached overlay.
      this.targetView.setTag(R.id.save_overlay_view, null);
      this.sceneRoot.getOverlay().remove(this.overlayView);
      this.overlayVisible = false;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.removeOverlay();
   }

   @Override
   public void onAnimationEnd(Animator animator, boolean isReverse) {
      // A reverse end leaves the overlay attached.
      if (!isReverse) {
         this.removeOverlay();
      }
   }

   @Override
   public void onAnimationPause(Animator animator) {
      this.sceneRoot.getOverlay().remove(this.overlayView);
   }

   @Override
   public void onAnimationResume(Animator animator) {
      View overlay = this.overlayView;
      // A parentless overlay was detached by pause and goes back in. If it already has a parent,
      // the transition is cancelled instead.
      if (overlay.getParent() == null) {
         this.sceneRoot.getOverlay().add(overlay);
      } else {
         this.transitionListener.cancel();
      }
   }

   @Override
   public void onAnimationStart(Animator animator, boolean isReverse) {
      // Only a reverse start re-attaches the overlay and sets the tag, undoing removeOverlay.
      if (isReverse) {
         View target = this.targetView;
         View overlay = this.overlayView;
         target.setTag(R.id.save_overlay_view, overlay);
         this.sceneRoot.getOverlay().add(overlay);
         this.overlayVisible = true;
      }
   }
}
