/*
 * A metadata entry that carries only a presentation time in microseconds, and compares, hashes and
 * prints by that one value.
 */
package unnamed;

/**
 * A thumbnail metadata.
 */
public final class ThumbnailMetadata implements MetadataEntry {

  /**
   * The presentation time of the thumbnail, in microseconds.
   */
  public final long presentationTimeUs;

  /**
   * @param presentationTimeUs See {@link #presentationTimeUs}.
   */
  public ThumbnailMetadata(long presentationTimeUs) {
    this.presentationTimeUs = presentationTimeUs;
  }

  @Override
  public final boolean equals(Object obj) {
    // Equality requires the exact same class, not just a subclass, and the same
    // presentationTimeUs.
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    } else {
      ThumbnailMetadata other = (ThumbnailMetadata) obj;
      return presentationTimeUs == other.presentationTimeUs;
    }
  }

  @Override
  public final int hashCode() {
    // 17 * 31 is a fixed seed of 527, plus the hash of the time value from StringDecoder.hashLong.
    return 17 * 31 + StringDecoder.hashLong(presentationTimeUs);
  }

  @Override
  public final String toString() {
    return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;
  }
}
