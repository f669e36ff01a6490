/*
 * Capability base whose two checks return false unless a subclass overrides them.
 */
package unnamed;

public abstract class MediaCapabilities {

  public boolean isSupported() {
    return false;
  }

  public boolean isSupportedFor(int[] values) {
    return false;
  }
}
