/*
 * Looks up colours in two ways. resolveColor asks the context's theme for an attribute and turns a
 * colour resource into its value. accentColor reads the saved accent position from the shared
 * settings store and picks that entry of the accent array.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;

import com.strstudioapps.player.stplayer.R;

/**
 * Colours from the current theme's attributes (the vault pager's gallery_* colours) and the music
 * accent the user picked (color_primary_pref).
 */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The colour the theme gives the attribute, or null when it gives none. */
    public static Integer resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed to the end; false means the theme defines
        // nothing for the attribute. That case returns null rather than 0, because 0 is a valid
        // colour (fully transparent).
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        // A nonzero resourceId means the attribute points at a colour resource, so getColor reads
        // it; otherwise data already holds the raw ARGB value.
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    public static int resolveColor(Context context, int attr, int fallback) {
        Integer color = resolveColor(context, attr);
        return color != null ? color : fallback;
    }

    /**
     * The music accent: the colour of music_accent_colors at the position saved in
     * color_primary_pref by the accent sheet (5 when none is saved).
     */
    public static int accentColor(Resources resources) {
        int[] colors = resources.getIntArray(R.array.music_accent_colors);
        int position = ((SharedPreferences) SettingsStore.getInstance().primary).getInt("color_primary_pref", 5);
        // An out-of-range saved position, for example 12 with 10 colours or -1, falls back to
        // index 5.
        return colors[position >= 0 && position < colors.length ? position : 5];
    }
}
