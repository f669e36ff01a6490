/*
 * Builds the player's effects dialog: it hosts an EqualizerFragment in a child container with the
 * dialog's own arguments and drives a loudness bar that writes straight to the shared
 * PlayerActivity.loudnessEnhancer. The bar reads the enhancer once when the view is made and
 * writes back on every change after that. When the view goes away, effectsOn is published into
 * state and the player's overlay is hidden, so the player learns the outcome only at close.
 */
package unnamed;

import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.fenlavex.player.PlayerActivity;
import com.strstudioapps.player.stplayer.R;

/**
 * The video player's audio effects (argument "audio_session_idd"): the equalizer of the player's
 * audio session (EqualizerFragment) and the loudness boost (PlayerActivity.loudnessEnhancer).
 * state is TRUE while an effect is on; the player tints its effects button from it.
 */
public final class EffectsDialog extends DialogFragment {
    /**
     * Starts FALSE and is written only from onDestroyView, so observers see a change when the
     * dialog closes, never while it is open.
     */
    public static final MutableLiveData<Boolean> state = new MutableLiveData<>(Boolean.FALSE);
    // The loudness bar runs from 0 to this gain, in millibels.
    public static final int MAX_GAIN = 2000;

    public EqualizerFragment equalizerFragment;
    public SeekBar loudnessBar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_effects, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // After recreation the child manager already holds the restored equalizer, so a second one
        // is created only when none is found.
        equalizerFragment = (EqualizerFragment) getChildFragmentManager().findFragmentById(R.id.effects_equalizer);
        if (equalizerFragment == null) {
            equalizerFragment = new EqualizerFragment();
            equalizerFragment.setArguments(getArguments());
            // commitNow attaches the child at once, so equalizerFragment is in place before this
            // method returns.
            getChildFragmentManager().beginTransaction().replace(R.id.effects_equalizer, equalizerFragment).commitNow();
        }
        loudnessBar = view.findViewById(R.id.loudness_seekbar);
        // With the bar's max at 2000, each step of progress is one millibel of target gain.
        loudnessBar.setMax(MAX_GAIN);
        LoudnessEnhancer enhancer = PlayerActivity.loudnessEnhancer;
        if (enhancer != null) {
            try {
                // An enhancer that is off shows as 0, matching setLoudness, which treats 0 as off;
                // a failing query disables the bar instead of crashing the dialog.
                loudnessBar.setProgress(enhancer.getEnabled() ? Math.round(enhancer.getTargetGain()) : 0);
            } catch (RuntimeException e) {
                loudnessBar.setEnabled(false);
            }
        } else {
            loudnessBar.setEnabled(false);
        }
        // The listener is set after the initial setProgress, so showing the current gain never
        // writes it back to the enhancer.
        loudnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and programmatic changes alike, so every step is applied at
                // once.
                setLoudness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** Sets the loudness boost; 0 turns it off. */
    public void setLoudness(int gain) {
        // No enhancer means the bar was disabled in onViewCreated; returning here covers any call
        // that still arrives.
        LoudnessEnhancer enhancer = PlayerActivity.loudnessEnhancer;
        if (enhancer == null) {
            return;
        }
        try {
            // The gain is set before enabling, so turning the effect on never applies a stale
            // gain; a gain of 0 leaves the effect disabled.
            enhancer.setTargetGain(gain);
            enhancer.setEnabled(gain > 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** True while the equalizer or the loudness boost is on. */
    public boolean effectsOn() {
        // Reads the live equalizer's switch state; a missing fragment or equalizer counts as off.
        boolean on = equalizerFragment != null && equalizerFragment.equalizer != null && equalizerFragment.equalizer.getEnabled();
        // The loudness side is read from the bar, not the enhancer, so it reflects what the user
        // last set.
        return on || (loudnessBar != null && loudnessBar.getProgress() > 0);
    }

    @Override
    public void onDestroyView() {
        // Runs before super, while the child fragment and the bar are still referenced, so
        // effectsOn can read them.
        state.setValue(effectsOn());
        // The overlay is hidden only when the host is a PlayerActivity; any other host skips it.
        PlayerActivity activity = getActivity() instanceof PlayerActivity ? (PlayerActivity) getActivity() : null;
        if (activity != null) {
            activity.overlay.setVisibility(View.GONE);
        }
        super.onDestroyView();
    }
}
