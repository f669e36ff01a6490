/*
 * Material corner size worked out for each bounds: the shorter side times percent, so bounds of
 * 200 by 100 with percent 0.25 give 25. equals and hashCode use only percent; toString truncates
 * to a whole percent, so 0.125 prints as 12%.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

/** Corner size that is a fraction of the shorter side of the bounds. */
public final class PercentCornerSize implements CornerSize {
  public final float percent;

  /**
   * percent is a fraction, not a whole number: 0.5 means half the shorter side.
   */
  public PercentCornerSize(float percent) {
    this.percent = percent;
  }

  @Override
  public final float getCornerSize(RectF bounds) {
    float shortestSide = Math.min(bounds.width(), bounds.height());
    return shortestSide * percent;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof PercentCornerSize)) {
      return false;
    }

    PercentCornerSize that = (PercentCornerSize) o;
    return percent == that.percent;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {percent});
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.append((int) (percent * 100.0F)).append("%").toString();
  }
}
