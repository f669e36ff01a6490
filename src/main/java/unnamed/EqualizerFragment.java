/*
 * Builds the equalizer screen for one audio session: it opens an Equalizer on the session from the
 * arguments, adds one seek bar per band (at most five), and lists "custom" followed by the
 * device's presets. Band levels are restored from FileOperations.settings, applied to the
 * equalizer and stored in levels as offsets above the band minimum; the chart draws those offsets.
 * The switch drives the equalizer directly, while sharedState changes go to a CallbackDispatcher.
 * The equalizer is released in onDestroy, so anything that still holds it must stop using it after
 * that.
 */
package unnamed;

import android.content.Context;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

/**
 * The equalizer of a player's audio session (argument "audio_session_idd"): an on/off switch, one
 * bar per band (a bar's view id is its band index), a chart of the band levels and the presets
 * (row 0 keeps the user's own levels, row n applies preset n - 1). sharedState turns the switch on
 * from outside.
 */
public final class EqualizerFragment extends Fragment {
    /**
     * Static, so any screen can post to it; only the view lifecycle observer registered in
     * onViewCreated receives changes.
     */
    public static final MutableLiveData<Boolean> sharedState = new MutableLiveData<>();
    public static int lastPosition;
    /**
     * Overwritten from FileOperations.presetIndex each time the view is created.
     */
    public static int selectedPosition;

    public interface BandListener {
        void onValues(float[] values);
    }

    public Equalizer equalizer;
    public SwitchCompat equalizerSwitch;
    /**
     * Five slots cap how many bands are shown; a device with more bands shows only the first five.
     */
    public final ProgressBar[] bandBars = new ProgressBar[5];
    /**
     * Offsets above the band minimum, 0..max-min, shared with the chart through lineSet.
     */
    private final float[] levels = new float[5];
    public final ChartLineSet lineSet = new ChartLineSet();
    public EqualizerChart chart;
    public BandListener bandListener;
    public Context hostContext;

    /** The band levels above the band minimum, as the bars show them. */
    public float[] getBandLevels() {
        // Returns the live array, not a copy, so callers see later changes and their writes reach
        // the chart.
        return levels;
    }

    public float[] bandValues() {
        return levels;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_equalizer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Without arguments the session falls back to 0.
        int session = getArguments() != null ? getArguments().getInt("audio_session_idd", 0) : 0;
        try {
            // Priority 0 is passed for the new Equalizer; constructing it can throw at runtime,
            // which is caught just below.
            equalizer = new Equalizer(0, session);
        } catch (RuntimeException e) {
            // No equalizer for this session on this device: the screen shows without bands.
            equalizer = null;
        }
        equalizerSwitch = view.findViewById(R.id.equalizer_switch);
        // The switch shows the equalizer's current state, and off when there is no equalizer.
        equalizerSwitch.setChecked(equalizer != null && equalizer.getEnabled());
        equalizerSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (equalizer != null) {
                equalizer.setEnabled(checked);
            }
        });
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // a new view.
        sharedState.observe(getViewLifecycleOwner(), new CallbackDispatcher(2, this)::invoke);
        chart = view.findViewById(R.id.equalizer_chart);
        chart.lineSet = lineSet;
        ArrayList<String> presets = new ArrayList<>();
        presets.add(getString(R.string.equalizer_custom));
        if (equalizer != null) {
            short min = equalizer.getBandLevelRange()[0];
            short max = equalizer.getBandLevelRange()[1];
            // The chart's range equals the bar maximum, so a bar at full scale is drawn at the top
            // edge.
            chart.range = max - min;
            LinearLayout bands = view.findViewById(R.id.equalizer_bands);
            int count = Math.min(bandBars.length, equalizer.getNumberOfBands());
            for (short band = 0; band < count; band++) {
                SeekBar bar = new SeekBar(requireContext());
                // The bar's id is its band index, so handlers can recover the band from the view.
                bar.setId(band);
                bar.setMax(max - min);
                // A stored level of 0 counts as unset and falls back to the equalizer's current
                // level, so a band saved exactly at 0 mB is re-read from the device.
                int level = FileOperations.settings.bandLevels[band] != 0 ? FileOperations.settings.bandLevels[band] : equalizer.getBandLevel(band);
                equalizer.setBandLevel(band, (short) level);
                // Levels are shifted by min so bars start at 0; with a range of -1500..1500, a
                // level of 300 shows as progress 1800.
                bar.setProgress(level - min);
                levels[band] = level - min;
                bar.setOnSeekBarChangeListener(new EqualizerSeekListener(min, this, band));
                bands.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                bandBars[band] = bar;
            }
            // Presets are appended after the custom row, so preset i sits at list position i + 1.
            for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
                presets.add(equalizer.getPresetName(i));
            }
        }
        selectedPosition = FileOperations.presetIndex;
        // The chart reads levels through lineSet; the refresh redraws it once all bands are filled
        // in.
        lineSet.setValues(levels);
        chart.refresh();
        RecyclerView presetList = view.findViewById(R.id.equalizer_presets);
        // Without an equalizer the list still shows the custom row alone.
        presetList.setAdapter(new MultiViewAdapter(this, presets));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (equalizer != null) {
            // Released and cleared, so effectsOn and other readers see null instead of a released
            // object.
            equalizer.release();
            equalizer = null;
        }
    }
}
