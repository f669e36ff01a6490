/*
 * Parcelable holding five settings, written as a field-tagged object: each field gets a header
 * carrying its id and 4, matching the four bytes of the int that follows, and booleans go out as 1
 * or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelCreator(8);
    public final int mode;
    public final boolean enabled;
    public final boolean active;
    public final int priority;
    public final int limit;

    /**
     * Argument order differs from the parcel's field ids, which run mode, enabled, active,
     * priority, limit as 1 to 5.
     */
    public ParcelableConfig(int mode, int priority, int limit, boolean enabled, boolean active) {
        this.mode = mode;
        this.enabled = enabled;
        this.active = active;
        this.priority = priority;
        this.limit = limit;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = PreferenceUtils.beginObjectHeader(20293, out);
        PreferenceUtils.writeHeader(out, 1, 4);
        out.writeInt(this.mode);
        PreferenceUtils.writeHeader(out, 2, 4);
        out.writeInt(this.enabled ? 1 : 0);
        PreferenceUtils.writeHeader(out, 3, 4);
        out.writeInt(this.active ? 1 : 0);
        PreferenceUtils.writeHeader(out, 4, 4);
        out.writeInt(this.priority);
        PreferenceUtils.writeHeader(out, 5, 4);
        out.writeInt(this.limit);
        // Closes the object using the start position from beginObjectHeader, so the two calls must
        // stay paired around all field writes.
        PreferenceUtils.finishObjectHeader(start, out);
    }
}
