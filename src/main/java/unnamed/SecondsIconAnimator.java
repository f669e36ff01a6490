/*
 * Animation callback that receives a Float progress and sets the alpha of icons in a SecondsView;
 * variant selects which icon changes and whether it fades in or out. A value that is not a Float
 * throws ClassCastException.
 */
package unnamed;

import androidx.core.util.Consumer;

import com.fenlavex.player.dtpv.youtube.views.SecondsView;
import com.strstudioapps.player.stplayer.R;

public final class SecondsIconAnimator implements Consumer<Object> {
   public final int variant;
   public final SecondsView view;

   public SecondsIconAnimator(SecondsView view, int variant) {
      this.variant = variant;
      this.view = view;
   }

   @Override
   public final void accept(Object v) {
      // Variants 0 and 1 fade icon_2 and icon_3 out (alpha 1 - progress), variants 2 and 3 fade
      // icon_1 and icon_2 in, and any other value crossfades icon_1 against icon_3.
      switch(variant) {
         case 0: {
            float it = ((Float)v).floatValue();
            view.findViewById(R.id.icon_2).setAlpha(1.0f - it);
            return;
         }
         case 1: {
            float it = ((Float)v).floatValue();
            view.findViewById(R.id.icon_3).setAlpha(1.0f - it);
            return;
         }
         case 2: {
            float it = ((Float)v).floatValue();
            view.findViewById(R.id.icon_1).setAlpha(it);
            return;
         }
         case 3: {
            float it = ((Float)v).floatValue();
            view.findViewById(R.id.icon_2).setAlpha(it);
            return;
         }
         default: {
            float it = ((Float)v).floatValue();
            // icon_1 takes the complement of icon_3's alpha before icon_3 is updated: with icon_3
            // at 0.4 and progress 0.7, icon_1 becomes 0.6 and icon_3 becomes 0.7.
            view.findViewById(R.id.icon_1).setAlpha(1.0f - view.findViewById(R.id.icon_3).getAlpha());
            view.findViewById(R.id.icon_3).setAlpha(it);
            return;
         }
      }
   }
}
