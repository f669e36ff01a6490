/*
 * Holds three int colors, foreground, background and window, with shared immutable sets of keyword
 * strings.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.regex.Pattern;

public final class CaptionStyle {
  public static final Pattern EMPTY_PATTERN = Pattern.compile("");
  /**
   * Membership uses String equality, so matching is case-sensitive: "Auto" is not in the set.
   */
  public static final ImmutableSet AUTO_NONE_VALUES = ImmutableSet.copyOf(new Object[]{"auto", "none"});
  public static final ImmutableSet DOT_SESAME_CIRCLE_VALUES = ImmutableSet.copyOf(new Object[]{"dot", "sesame", "circle"});
  public static final ImmutableSet FILLED_OPEN_VALUES = ImmutableSet.copyOf(new Object[]{"filled", "open"});
  public static final ImmutableSet AFTER_BEFORE_OUTSIDE_VALUES = ImmutableSet.copyOf(new Object[]{"after", "before", "outside"});
  public final int foregroundColor;
  public final int backgroundColor;
  public final int windowColor;

  public CaptionStyle(int foregroundColor, int backgroundColor, int windowColor) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.windowColor = windowColor;
  }
}
