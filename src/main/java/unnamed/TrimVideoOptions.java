/*
 * Carries the trimmer's settings as a Parcelable. writeToParcel writes each field in a fixed
 * order, the Parcel constructor reads them back in exactly that order, and CREATOR builds
 * instances through that constructor. Any field added must be written and read at the same
 * position in both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** What the trimmer is opened with ("trim_video_option"): the limit kind, durations, destination. */
public final class TrimVideoOptions implements Parcelable {
    /**
     * A fresh instance is unlimited (DEFAULT), with no destination, zero durations and null
     * minToMax and compressOption.
     */
    public TrimType trimType = TrimType.DEFAULT;
    public String destination;
    public boolean hideSeekBar;
    public boolean accurateCut;
    public long minDuration;
    public long fixedDuration;
    // {min, max} for MIN_MAX_DURATION.
    public long[] minToMax;
    public CompressionOptions compressOption;

    public TrimVideoOptions() {
    }

    public TrimVideoOptions(Parcel in) {
        // The type travels as its ordinal, so reordering TrimType changes how existing parcels
        // read back.
        this.trimType = TrimType.values()[in.readInt()];
        this.destination = in.readString();
        // Booleans travel as ints, with nonzero meaning true.
        this.hideSeekBar = in.readInt() != 0;
        this.accurateCut = in.readInt() != 0;
        this.minDuration = in.readLong();
        this.fixedDuration = in.readLong();
        // createLongArray gives null when a null array was written, so minToMax may be null after
        // reading.
        this.minToMax = in.createLongArray();
        // CompressionOptions' class loader is passed so the nested parcelable's class can be
        // found.
        this.compressOption = in.readParcelable(CompressionOptions.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.trimType.ordinal());
        dest.writeString(this.destination);
        dest.writeInt(this.hideSeekBar ? 1 : 0);
        dest.writeInt(this.accurateCut ? 1 : 0);
        dest.writeLong(this.minDuration);
        dest.writeLong(this.fixedDuration);
        dest.writeLongArray(this.minToMax);
        // The nested parcelable is written with the same flags; null is allowed and reads back as
        // null.
        dest.writeParcelable(this.compressOption, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrimVideoOptions> CREATOR = new Creator<TrimVideoOptions>() {
        @Override
        public TrimVideoOptions createFromParcel(Parcel in) {
            return new TrimVideoOptions(in);
        }

        @Override
        public TrimVideoOptions[] newArray(int size) {
            return new TrimVideoOptions[size];
        }
    };
}
