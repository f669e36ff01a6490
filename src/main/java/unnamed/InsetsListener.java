/*
 * Implements both the AndroidX and the platform insets listener interfaces. The platform method
 * converts the insets and delegates, so both give the same padding.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The app's window-insets listeners, one per kind. Kind 0 (permission screen) and kind 9
 * (onboarding) and kind 4 (browser page) pad the screen by the system bars, so content stays clear of them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener, View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    /** Kind 4: the root of a browser page (BrowserFragment), padded by the system bars. */
    public InsetsListener(Object owner, View view) {
        this(4);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The padding replaces any padding the view had: a 24px status bar and a 48px navigation
        // bar give top 24 and bottom 48.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets, view)).toWindowInsets();
    }
}
