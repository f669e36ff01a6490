/*
 * Immutable value of five longs: a photo's start position, size and presentation timestamp in
 * microseconds, and a video's start position and size. It serves as one Metadata.Entry with
 * field-by-field equality, a matching hash and a readable string.
 */
package unnamed;

/** Motion photo metadata. */
public final class MotionPhotoMetadata implements Metadata.Entry {

  public final long photoStartPosition;
  public final long photoSize;
  public final long photoPresentationTimestampUs;
  public final long videoStartPosition;
  public final long videoSize;

  public MotionPhotoMetadata(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact same class rather than an instanceof match, so only two
    // MotionPhotoMetadata objects can compare equal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
    // Equal only when all five longs match.
    return photoStartPosition == other.photoStartPosition
        && photoSize == other.photoSize
        && photoPresentationTimestampUs == other.photoPresentationTimestampUs
        && videoStartPosition == other.videoStartPosition
        && videoSize == other.videoSize;
  }

  @Override
  public final int hashCode() {
    // Starts from 17 and, for each field in declaration order, computes result = 31 * result +
    // hashLong(field). Equal objects share all five fields and so get the same hash.
    int result = 17;
    result = 31 * result + StringDecoder.hashLong(photoStartPosition);
    result = 31 * result + StringDecoder.hashLong(photoSize);
    result = 31 * result + StringDecoder.hashLong(photoPresentationTimestampUs);
    result = 31 * result + StringDecoder.hashLong(videoStartPosition);
    result = 31 * result + StringDecoder.hashLong(videoSize);
    return result;
  }

  @Override
  public final String toString() {
    return "Motion photo metadata: "
        + "photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }
}
