/*
 * Supplies a Chip's outline, used for shadows and clipping, by copying the outline of its
 * ChipDrawable; when the chip has no drawable, the outline is made fully transparent. The view
 * argument is ignored in favour of the stored chip.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
   public final Chip chip;

   public ChipOutlineProvider(Chip chip) {
      super();
      this.chip = chip;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      Chip host = this.chip;
      if (host.getChipDrawable() != null) {
         ChipDrawable drawable = (ChipDrawable) host.getChipDrawable();
         drawable.getOutline(outline);
      } else {
         // An alpha of 0 makes the outline cast no visible shadow.
         outline.setAlpha(0.0F);
      }
   }
}
