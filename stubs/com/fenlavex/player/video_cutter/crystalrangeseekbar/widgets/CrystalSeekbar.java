package com.fenlavex.player.video_cutter.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stands for the Crystal range seek bar library's CrystalSeekbar (com.crystal:crystalrangeseekbar,
 * not served on Maven Central), which the app carried in its own package: a seek bar whose thumb
 * shows selectedValue once applyPosition() is called. Only the members the app uses.
 */
public class CrystalSeekbar extends SeekBar {
    public int selectedValue;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the thumb to selectedValue. */
    public void applyPosition() {
        setProgress(this.selectedValue);
    }
}
