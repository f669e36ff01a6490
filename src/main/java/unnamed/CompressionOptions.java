/*
 * Carries the two encoding settings of a trim through a Parcel, with frameRate starting at 30 and
 * bitRate at 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Frame rate and bit rate (Mbit/s) of a trimmed video. */
public final class CompressionOptions implements Parcelable {
    public int frameRate = 30;
    public int bitRate;

    public CompressionOptions() {
    }

    public CompressionOptions(Parcel in) {
        // Reads the values back in the order writeToParcel wrote them, frameRate then bitRate.
        // Changing one order without the other swaps the two values.
        this.frameRate = in.readInt();
        this.bitRate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.frameRate);
        dest.writeInt(this.bitRate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CompressionOptions> CREATOR = new Creator<CompressionOptions>() {
        @Override
        public CompressionOptions createFromParcel(Parcel in) {
            return new CompressionOptions(in);
        }

        @Override
        public CompressionOptions[] newArray(int size) {
            return new CompressionOptions[size];
        }
    };
}
