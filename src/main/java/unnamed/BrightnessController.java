/*
 * Applies a brightness fraction to the activity window's attributes; a negative value gives
 * control back to the system setting.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Screen brightness of the player window. brightness is the raw slider value (-1 keeps the
 * system brightness); setBrightness takes a fraction 0..1.
 */
public final class BrightnessController {
    public final Activity activity;
    public int brightness = -1;

    public BrightnessController(Activity activity) {
        this.activity = activity;
    }

    public final void setBrightness(float value) {
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        // Example: -1 gives BRIGHTNESS_OVERRIDE_NONE, 1.5 is clamped to 1.0, and 0 is raised to
        // 0.01.
        if (value < 0.0f) {
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            // 0 would turn the screen black; keep a small minimum.
            params.screenBrightness = Math.max(0.01f, Math.min(1.0f, value));
        }
        // The change takes effect only when the edited attributes are set back on the window.
        this.activity.getWindow().setAttributes(params);
    }
}
