/*
 * Holds nine immutable values and writes them to a Parcel as tagged fields. writeToParcel opens an
 * object header and writes each field under ids 1 to 9. It then closes the header with the value
 * beginObjectHeader returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecord extends ParcelableBase {
    /**
     * Android reads the static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelCreator(3);
    public final int majorVersion;
    public final int minorVersion;
    public final int patchVersion;
    public final long startTime;
    public final long endTime;
    public final String name;
    public final String label;
    public final int priority;
    public final int flags;

    public ParcelRecord(int majorVersion, int minorVersion, int patchVersion, long startTime, long endTime, String name, String label, int priority, int flags) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.patchVersion = patchVersion;
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
        this.label = label;
        this.priority = priority;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        int header = PreferenceUtils.beginObjectHeader(20293, parcel);
        // Each header gives a field id and its payload size: 4 bytes for an int and 8 for a long.
        // The two strings go through writeString with their ids.
        PreferenceUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(majorVersion);
        PreferenceUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(minorVersion);
        PreferenceUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(patchVersion);
        PreferenceUtils.writeHeader(parcel, 4, 8);
        parcel.writeLong(startTime);
        PreferenceUtils.writeHeader(parcel, 5, 8);
        parcel.writeLong(endTime);
        PreferenceUtils.writeString(parcel, 6, this.name);
        PreferenceUtils.writeString(parcel, 7, label);
        PreferenceUtils.writeHeader(parcel, 8, 4);
        parcel.writeInt(priority);
        PreferenceUtils.writeHeader(parcel, 9, 4);
        parcel.writeInt(flags);
        // Must come after every field write, because it closes the header using the handle
        // returned when the header was opened.
        PreferenceUtils.finishObjectHeader(header, parcel);
    }
}
