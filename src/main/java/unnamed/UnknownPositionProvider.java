/*
 * Seek map that reports a duration of -1, maps every time to position 0, and returns
 * Integer.MIN_VALUE + 1 as its size hint.
 */
package unnamed;

public final class UnknownPositionProvider extends BaseSeekMap implements PositionSeeker {
  @Override
  public final long getDurationUs() {
    return -1L;
  }

  @Override
  public final long getPositionUs(long timeUs) {
    return 0L;
  }

  @Override
  public final int getSizeHint() {
    return Integer.MIN_VALUE + 1;
  }

  public UnknownPositionProvider(long value) {
    super(value);
  }
}
