/*
 * Replaces a menu item's title with a spanned copy whose whole text is drawn in the given colour.
 * A null item is ignored.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

/** Colours a menu item's title (the chosen playback speed). */
public final class MenuTint {
    private MenuTint() {
    }

    public static void applyColor(int color, MenuItem item) {
        if (item == null) {
            return;
        }
        SpannableString title = new SpannableString(item.getTitle());
        // The span runs from 0 to the title's length, so it covers every character.
        title.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setTitle(title);
    }
}
