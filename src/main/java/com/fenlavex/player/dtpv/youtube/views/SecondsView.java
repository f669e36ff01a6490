/*
 * Five ValueAnimators are chained in a loop. When one ends, next() advances step modulo 5 and
 * starts the following one. Each wrap back to 0 clears the three icons, and this repeats until
 * stop(). The running flag guards both start() and next(). seconds holds the number shown on the
 * label, which setSeconds formats.
 */
package com.fenlavex.player.dtpv.youtube.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

import unnamed.SecondsIconAnimator;

/**
 * The "N seconds" label of the double-tap seek with three arrows lighting up in turn; turned round
 * for rewinding.
 */
public class SecondsView extends LinearLayout {
    /**
     * Each of the five steps lasts 750 / 5 = 150 ms, so one full cycle takes 750 ms.
     */
    public static final long CYCLE_DURATION = 750L;
    public int seconds;
    public boolean forward = true;
    public boolean running;
    /**
     * animators[i] drives SecondsIconAnimator kind order[i]; the step index is the position in
     * this array.
     */
    public final ValueAnimator[] animators = new ValueAnimator[5];
    public int step;

    public SecondsView(Context context) {
        this(context, null);
    }

    public SecondsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.yt_seconds_view, this, true);
        // Kinds 2, 3 light arrows 1 and 2; 4 lights 3 while 1 fades; 0, 1 fade 2 and 3.
        int[] order = {2, 3, 4, 0, 1};
        for (int i = 0; i < 5; i++) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(CYCLE_DURATION / 5);
            SecondsIconAnimator update = new SecondsIconAnimator(this, order[i]);
            animator.addUpdateListener(a -> update.accept(a.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // This also runs when an animator is cancelled. After stop() it returns at
                    // once because running is already false.
                    next();
                }
            });
            this.animators[i] = animator;
        }
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
        ((TextView) findViewById(R.id.tv_seconds)).setText(getContext().getString(R.string.player_seconds, seconds));
    }

    public void setForward(boolean forward) {
        this.forward = forward;
        findViewById(R.id.triangle_container).setRotation(forward ? 0.0f : 180.0f);
    }

    public void start() {
        // A repeated start during quick taps leaves the current cycle running instead of
        // restarting it.
        if (this.running) {
            return;
        }
        this.running = true;
        this.step = 0;
        reset();
        this.animators[0].start();
    }

    public void next() {
        if (!this.running) {
            return;
        }
        this.step = (this.step + 1) % 5;
        // The wrap from step 4 to step 0 clears the arrows before the next cycle begins.
        if (this.step == 0) {
            reset();
        }
        this.animators[this.step].start();
    }

    public void stop() {
        // running must be cleared before the cancels, because each cancel calls next(), which
        // would otherwise start the following animator.
        this.running = false;
        for (ValueAnimator animator : this.animators) {
            animator.cancel();
        }
        reset();
    }

    public void reset() {
        findViewById(R.id.icon_1).setAlpha(0.0f);
        findViewById(R.id.icon_2).setAlpha(0.0f);
        findViewById(R.id.icon_3).setAlpha(0.0f);
    }
}
