/*
 * Holds one scanned media file's row id, name, path, size, duration, MIME type, date and folder,
 * plus a mutable checked flag for selection. writeToParcel writes the fields in constructor order
 * with the flag last, and CREATOR rebuilds the object from that order. equals and hashCode use
 * only id and path, so the two stay consistent with each other.
 */
package com.fenlavex.player.cleanup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One media file found by the storage cleanup scan (duplicates, larger files). Two entries are
 * equal when they name the same row and path; the checked flag does not take part, so selection
 * lists find an entry whatever its check state.
 */
public final class CleanupVideo implements Parcelable {
   /** Reads what writeToParcel writes (the merged creator's case 10). */
   public static final Parcelable.Creator<CleanupVideo> CREATOR = new unnamed.ParcelableCreator(10);

   private final long id;
   private final String name;
   private final String path;
   private final long size;
   private final long duration;
   private final String mimeType;
   private final long date;
   private final String folder;
   /**
    * This is the only mutable field. It is left out of hashCode, so toggling it does not change
    * the hash, and an entry stored in a hashed set or used as a map key can still be found.
    */
   private boolean checked;

   public CleanupVideo(long id, String name, String path, long size, long duration, String mimeType, long date, String folder, boolean checked) {
      this.id = id;
      this.name = name;
      this.path = path;
      this.size = size;
      this.duration = duration;
      this.mimeType = mimeType;
      this.date = date;
      this.folder = folder;
      this.checked = checked;
   }

   public long getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public String getPath() {
      return this.path;
   }

   public long getSize() {
      return this.size;
   }

   public long getDuration() {
      return this.duration;
   }

   public String getMimeType() {
      return this.mimeType;
   }

   public long getDate() {
      return this.date;
   }

   public String getFolder() {
      return this.folder;
   }

   public boolean isChecked() {
      return this.checked;
   }

   public void setChecked(boolean checked) {
      this.checked = checked;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CleanupVideo)) {
         return false;
      }
      CleanupVideo video = (CleanupVideo) other;
      // The same id with a different path counts as a different entry. The path is compared with
      // Objects.equals, so two null paths match.
      return this.id == video.id && Objects.equals(this.path, video.path);
   }

   @Override
   public int hashCode() {
      // The hash is built from the same two fields as equals, so equal entries always hash alike.
      return Objects.hash(this.id, this.path);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   // Field order matches ParcelableCreator case 10.
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.id);
      dest.writeString(this.name);
      dest.writeString(this.path);
      dest.writeLong(this.size);
      dest.writeLong(this.duration);
      dest.writeString(this.mimeType);
      dest.writeLong(this.date);
      dest.writeString(this.folder);
      // The boolean travels as an int, 1 or 0, so the reading side must read an int at this
      // position.
      dest.writeInt(this.checked ? 1 : 0);
   }
}
