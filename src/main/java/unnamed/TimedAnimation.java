/*
 * Base type for a timed animation step with a kind code, an optional interpolator and a fixed
 * duration. Callers push raw progress through setProgress and read it back eased by the
 * interpolator. Subclasses may override the scale factor, which defaults to 1.0.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class TimedAnimation {
  public float progress;

  public final Interpolator interpolator;

  public final long duration;

  public TimedAnimation(int kind, Interpolator interpolator, long duration) {
    this.kind = kind;
    this.interpolator = interpolator;
    this.duration = duration;
  }

  public float getScaleFactor() {
    return 1.0f;
  }

  public long getDuration() {
    return duration;
  }

  public float getInterpolatedProgress() {
    float f = progress;
    TimeInterpolator timeInterpolator = interpolator;
    // With no interpolator, the raw value comes back as is. For example, progress 0.5 stays 0.5,
    // while an interpolator maps it to whatever it returns for 0.5.
    return timeInterpolator != null ? timeInterpolator.getInterpolation(f) : f;
  }

  public int getKind() {
    return kind;
  }

  public void setProgress(float f) {
    this.progress = f;
  }

  /**
   * The kind is set only in the constructor and read back through getKind.
   */
  public final int kind;



}
