/*
 * Adapts a PathBuilder so that each moveTo reaches it shifted vertically by a fixed offset.
 */
package unnamed;

public final class OffsetSegment extends ProcessCategory {
  public final PathBuilder delegate;
  public final float offsetY;

  public OffsetSegment(PathBuilder delegate, float offsetY) {
    super(0);
    this.delegate = delegate;
    this.offsetY = offsetY;
  }

  @Override
  public final boolean isCrashlyticsBrand() {
    return true;
  }

  @Override
  public final void moveTo(float x, float y, float z, PathSink pathSegment) {
    // With offsetY 4, a y of 10 reaches the delegate as 6, while x and z pass through unchanged.
    delegate.moveTo(x, (y - this.offsetY), z, pathSegment);
  }
}
