/*
 * Holds the fields of a media item and turns them into a platform MediaDescription the first time
 * one is needed, reusing that object afterwards. Parceling writes that MediaDescription, and
 * CREATOR is an IndexedCreator with mode 23.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Wraps a {@link MediaDescription}, built on first use and cached. */
public final class MediaItemDescription implements Parcelable {

  public final CharSequence title;
  public final CharSequence subtitle;
  public final CharSequence description;
  public final Uri iconUri;
  public final Uri mediaUri;
  public final Bitmap iconBitmap;
  public final String mediaId;
  public final Bundle extras;

  public byte[] serializedBytes;
  public MediaDescription cachedDescription;

  public MediaItemDescription(
      String mediaId,
      CharSequence title,
      CharSequence subtitle,
      CharSequence description,
      Bitmap iconBitmap,
      Uri iconUri,
      Bundle extras,
      Uri mediaUri) {
    this.mediaId = mediaId;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.iconBitmap = iconBitmap;
    this.iconUri = iconUri;
    this.extras = extras;
    this.mediaUri = mediaUri;
  }

  public final MediaDescription toMediaDescription() {
    // Because every field is final, the cached description stays equal to what a rebuild would
    // give, so later calls return the same object.
    if (cachedDescription != null) {
      return cachedDescription;
    }

    MediaDescription.Builder builder =
            new MediaDescription.Builder()
                    .setMediaId(mediaId)
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setDescription(description)
                    .setIconBitmap(iconBitmap)
                    .setIconUri(iconUri)
                    .setExtras(extras);

    builder.setMediaUri(mediaUri);

    cachedDescription = builder.build();
    return cachedDescription;
  }

  public static final Parcelable.Creator<MediaItemDescription> CREATOR = new IndexedCreator(23);

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final String toString() {
    // Joins the three text fields with commas; a null field prints as "null".
    return title + ", " + subtitle + ", " + description;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Building the description here also fills the cache, so toMediaDescription returns the same
    // object later.
    toMediaDescription().writeToParcel(dest, flags);
  }
}
