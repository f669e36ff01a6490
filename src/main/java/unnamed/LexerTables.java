/*
 * Holds static lookup tables that are built once when the class loads. The constructor passes its
 * arguments unchanged to PackedTables, which does the table-driven work with them. The arrays are
 * public, static and mutable, so one write changes them for every instance.
 */
package unnamed;

public final class LexerTables extends PackedTables {
  /**
   * 32 entries, each built by DelegateHolder.packInts from eight values between 0 and 6.
   */
  public static final int[] stateRows;
  /**
   * Six entries, built from eight values each in the same way as stateRows.
   */
  public static final int[] classRows;
  /**
   * Seven plain, unpacked ints; the largest, 3, is at index 6.
   */
  public static final int[] ruleLengths;

  static {
    // The static block fills the arrays before any constructor can run, and every instance sees
    // the same arrays.
    stateRows =
        new int[] {
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 0, 0),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 0, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 2, 2, 2),
          DelegateHolder.packInts(0, 0, 0, 0, 0, 0, 0, 0),
          DelegateHolder.packInts(0, 0, 0, 0, 0, 0, 6, 0),
          DelegateHolder.packInts(0, 0, 0, 0, 0, 0, 0, 0),
          DelegateHolder.packInts(0, 0, 0, 0, 0, 0, 0, 0),
          DelegateHolder.packInts(0, 3, 4, 4, 4, 4, 4, 4),
          DelegateHolder.packInts(5, 5, 1, 1, 1, 1, 1, 1),
          DelegateHolder.packInts(1, 1, 1, 1, 1, 1, 1, 1),
          DelegateHolder.packInts(1, 1, 1, 1, 1, 1, 1, 1),
          DelegateHolder.packInts(1, 1, 3, 1, 3, 3, 3, 3),
          DelegateHolder.packInts(3, 3, 3, 3, 3, 3, 3, 3),
          DelegateHolder.packInts(3, 3, 3, 3, 3, 3, 3, 3),
          DelegateHolder.packInts(3, 3, 3, 3, 3, 3, 3, 3),
          DelegateHolder.packInts(3, 3, 3, 3, 3, 3, 3, 3),
          DelegateHolder.packInts(3, 3, 3, 3, 3, 3, 3, 3),
          DelegateHolder.packInts(3, 3, 3, 3, 3, 3, 3, 3),
          DelegateHolder.packInts(3, 3, 3, 3, 3, 3, 3, 0)
        };
    classRows =
        new int[] {
          DelegateHolder.packInts(1, 1, 0, 3, 3, 3, 4, 1),
          DelegateHolder.packInts(1, 1, 1, 1, 1, 1, 2, 2),
          DelegateHolder.packInts(2, 2, 2, 2, 2, 1, 0, 1),
          DelegateHolder.packInts(0, 0, 0, 1, 1, 1, 1, 1),
          DelegateHolder.packInts(5, 1, 1, 1, 0, 1, 0, 0),
          DelegateHolder.packInts(0, 1, 0, 0, 0, 0, 0, 0)
        };
    ruleLengths = new int[] {0, 0, 1, 2, 2, 2, 3};
  }

  public LexerTables(
      DelegateHolder classes,
      int nClasses,
      DelegateHolder transitions,
      int[] rowMap,
      String nul) {
    // Every argument goes to PackedTables as given; this class adds no per-instance state.
    super(classes, nClasses, transitions, rowMap, nul);
  }
}
