/*
 * Holds a track's mime type, width, height and rotation as values that cannot change after
 * construction.
 */
package unnamed;

public final class TrackInfo {
  public final String mimeType;
  public final int width;
  public final int height;
  public final int rotation;

  public TrackInfo(String mimeType, int width, int height) {
    this.mimeType = mimeType;
    this.width = width;
    this.height = height;
    // Tracks built with this constructor get a rotation of -1, while the other constructor stores
    // whatever rotation it is given.
    this.rotation = -1;
  }

  public TrackInfo(int width, int height, int rotation, String mimeType) {
    this.mimeType = mimeType;
    this.width = width;
    this.height = height;
    this.rotation = rotation;
  }
}
