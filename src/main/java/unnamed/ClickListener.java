/*
 * onClick does nothing for any kind, but setting the listener makes the view clickable, so the
 * view consumes the tap instead of passing it through.
 */
package unnamed;

import android.view.View;

/**
 * Kinds 0 (bookmarks) and 1 (browser page bar): takes clicks on an overlay's background so they do
 * not reach the screen below it.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;

    public ClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
            default:
                break;
        }
    }
}
