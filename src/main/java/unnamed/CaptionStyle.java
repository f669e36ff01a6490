package unnamed;

import java.util.regex.Pattern;

public final class CaptionStyle {
  public static final Pattern EMPTY_PATTERN = Pattern.compile("");
  public static final ImmutableSet AUTO_NONE_VALUES = ImmutableSet.fromArray(new Object[]{"auto", "none"}, 2);
  public static final ImmutableSet DOT_SESAME_CIRCLE_VALUES = ImmutableSet.fromArray(new Object[]{"dot", "sesame", "circle"}, 3);
  public static final ImmutableSet FILLED_OPEN_VALUES = ImmutableSet.fromArray(new Object[]{"filled", "open"}, 2);
  public static final ImmutableSet AFTER_BEFORE_OUTSIDE_VALUES = ImmutableSet.fromArray(new Object[]{"after", "before", "outside"}, 3);
  public final int foregroundColor;
  public final int backgroundColor;
  public final int windowColor;

  public CaptionStyle(int foregroundColor, int backgroundColor, int windowColor) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.windowColor = windowColor;
  }
}
