/*
 * Abstract releasable resource base that fixes a default index of zero.
 */
package unnamed;

public abstract class BaseZeroOffset extends BaseResource implements Releasable {
  public static final int DEFAULT_INDEX = 0;
}
