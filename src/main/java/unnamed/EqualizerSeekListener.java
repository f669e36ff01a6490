/*
 * Applies a seek bar's position to one equalizer band. The absolute level (progress plus the base
 * level) goes into the equalizer and two shared FileOperations arrays. The level read back from
 * the equalizer, minus the base, goes into the fragment's level array, and then the chart is
 * redrawn. The seek bar's id indexes every array, and any exception is printed rather than thrown.
 */
package unnamed;

import android.media.audiofx.Equalizer;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class EqualizerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Short baseLevel;
    public final EqualizerFragment fragment;
    public final short bandIndex;

    public EqualizerSeekListener(Short baseLevel, EqualizerFragment fragment, short bandIndex) {
        this.baseLevel = baseLevel;
        this.fragment = fragment;
        this.bandIndex = bandIndex;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getClass();
        EqualizerFragment fragment = this.fragment;
        Short base = this.baseLevel;
        // With no base level the change is ignored entirely.
        if (base == null) return;
        try {
            Equalizer equalizer = fragment.equalizer;
            short band = this.bandIndex;
            if (equalizer != null) {
                // For example, a base of -1500 and progress 1200 set the band to -300.
                equalizer.setBandLevel(band, (short) (progress + base.shortValue()));
            }

            float[] levels = fragment.getBandLevels();
            int id = seekBar.getId();

            Equalizer activeEqualizer = fragment.equalizer;
            // getClass acts as a null check, so a null equalizer throws here and lands in the
            // catch below.
            activeEqualizer.getClass();
            levels[id] = activeEqualizer.getBandLevel(band) - base.shortValue();
            FileOperations.currentLevels[seekBar.getId()] = base.shortValue() + progress;
            EqualizerSettings settings = FileOperations.settings;
            settings.getClass();
            settings.bandLevels[seekBar.getId()] = progress + base.shortValue();

            ChartLineSet lineSet = fragment.lineSet;
            lineSet.getClass();
            lineSet.setValues(fragment.getBandLevels());

            EqualizerChart chart = fragment.chart;
            if (chart != null) {
                chart.refresh();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("chart");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        // Touching a slider resets the selected preset to 0.
        FileOperations.selectedPreset = 0;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }
}
