/*
 * A base for transition callbacks that carries entering and exiting flags. Subclasses must supply
 * onStart and onEnd. onCancel and onSetup only reject a null scene root or container with
 * NullPointerException.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class TransitionHelper {

   public boolean isEntering;

   public boolean isExiting;

   public void onCancel(ViewGroup sceneRoot) {
      if(sceneRoot == null) {
         throw new NullPointerException();
      }
   }

   public abstract void onEnd(ViewGroup sceneRoot);

   public abstract void onStart(ViewGroup sceneRoot);

   public void onSetup(TransitionEvent transition, ViewGroup container) {
      if(container == null) {
         throw new NullPointerException();
      }
   }
}
