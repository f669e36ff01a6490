/*
 * Holds the loading panel's root, container and progress text, all passed in; the int argument is
 * not stored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** The loading panel (cLLoading) of layout/fragment_directory. */
public final class LoadingBinding {
    public final View root;
    public final View container;
    public final TextView progressText;

    public LoadingBinding(View root, View container, TextView progressText, int unused) {
        this.root = root;
        this.container = container;
        this.progressText = progressText;
    }
}
