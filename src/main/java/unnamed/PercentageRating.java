package unnamed;

import android.os.Bundle;

import java.util.Objects;

/** A rating expressed as a percentage. */
public final class PercentageRating extends BaseRating {
  /** The rating value expressed as a percentage. */
  public final float percent;

  public static final String FIELD_PERCENT = Integer.toString(1, Character.MAX_RADIX);

  /** Creates a rating that is unset. */
  public PercentageRating() {
    percent = -1.0f;
  }

  /**
   * Creates a rating expressed as a percent.
   *
   * @param percent The rating in the range of [0, 100].
   */
  public PercentageRating(float percent) {
    Checks.checkArgument("percent must be in the range of [0, 100]", percent >= 0 && percent <= 100);
    this.percent = percent;
  }

  @Override
  public final boolean isRated() {
    return percent != -1.0f;
  }

  @Override
  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(BaseRating.FIELD_RATING_TYPE, 1);
    bundle.putFloat(FIELD_PERCENT, percent);
    return bundle;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof PercentageRating)) {
      return false;
    }
    PercentageRating other = (PercentageRating) obj;
    return percent == other.percent;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(percent);
  }
}
