/*
 * Serves as one seek bar listener for two targets, picked by mode. Mode 0 treats the target as a
 * PlayerActivity: each progress change sets screen brightness and saves the value in shared
 * preferences. Any other mode treats the target as a SeekBarPreference. It commits the bar's value
 * either while it moves or only when a drag ends, and the trackingTouch flag, set by the start and
 * stop callbacks, decides which.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

import com.fenlavex.player.PlayerActivity;

public final class TrackerFactory implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object target;

    public TrackerFactory(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // The preference's own drag flag is not public; the listener keeps it.
    public boolean trackingTouch;

    /** Commits the bar's value to the preference when its listener accepts it, else resets the bar. */
    private static void syncValue(SeekBarPreference preference, SeekBar seekBar) {
        // The bar counts from zero while the preference counts from its minimum. For example, min
        // 5 and progress 10 give value 15. If the change listener rejects it, the bar is moved
        // back to the stored value minus min.
        int value = seekBar.getProgress() + preference.getMin();
        if (value != preference.getValue()) {
            if (preference.callChangeListener(value)) {
                preference.setValue(value);
            } else {
                seekBar.setProgress(preference.getValue() - preference.getMin());
            }
        }
    }

    private final void onTrackingStart(SeekBar seekBar) {
    }

    private final void onTrackingStop(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) target;
                try {
                    // Brightness is passed as a fraction of the bar's maximum. For example,
                    // progress 128 on a max of 255 gives about 0.5.
                    float f = (float) progress;
                    f = f / playerActivity.brightnessSeekBar.getMax();
                    playerActivity.brightnessController.setBrightness(f);
                    playerActivity.brightnessController.brightness = progress;
                    LastPlayedLoader lastPlayedLoader = playerActivity.prefs;
                    // Values below -1 are applied to the screen but not saved.
                    if (progress < -1) {
                        lastPlayedLoader.getClass();
                        return;
                    }
                    lastPlayedLoader.brightness = progress;
                    SharedPreferences.Editor editor = lastPlayedLoader.sharedPreferences.edit();
                    editor.putInt("brightness", progress);
                    // apply writes to disk without blocking. Any exception in this path is printed
                    // and the callback ends.
                    editor.apply();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) target;
                // User changes are committed at once only if the preference updates continuously
                // or no drag is in progress. Otherwise, and for programmatic changes, only the
                // value label shows progress plus min.
                if (fromUser && (seekBarPreference.getUpdatesContinuously() || !this.trackingTouch)) {
                    syncValue(seekBarPreference, seekBar);
                    return;
                } else {
                    TextView valueView = ((View) seekBar.getParent()).findViewById(androidx.preference.R.id.seekbar_value);
                    if (valueView != null) {
                        valueView.setText(String.valueOf(progress + seekBarPreference.getMin()));
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:

                break;
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                // Mode 0 ignores drags. For preferences, this flag holds back commits until the
                // drag ends.
                this.trackingTouch = true;
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:

                break;
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                this.trackingTouch = false;
                // Commits the final position only when it differs from the stored value, because
                // commits may have been skipped during the drag.
                if (seekBar.getProgress() + seekBarPreference.getMin() != seekBarPreference.getValue()) {
                    syncValue(seekBarPreference, seekBar);
                    break;
                }
                break;
        }
    }
}
