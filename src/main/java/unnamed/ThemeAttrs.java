package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Colours from the current theme's attributes (the vault pager's gallery_* colours). */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The colour the theme gives the attribute, or null when it gives none. */
    public static Integer resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    public static int resolveColor(Context context, int attr, int fallback) {
        Integer color = resolveColor(context, attr);
        return color != null ? color : fallback;
    }
}
