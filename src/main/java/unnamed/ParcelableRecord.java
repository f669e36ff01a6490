/*
 * Parcelable record of five values written in a tagged-field layout, with each field preceded by a
 * header giving its id and byte size and the whole object bracketed by begin and end calls;
 * parcels are read back through the creator built with 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord
	extends ParcelableBase
{
	public final int type;
	public final String name;
	public final long timestamp;
	public final int count;
	public final boolean enabled;
	
	public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator(0);

	public ParcelableRecord(int type,
							int count,
							long timestamp,
							String name,
							boolean enabled)
	{
		this.type = type;
		this.name = name;
		this.timestamp = timestamp;
		this.count = count;
		this.enabled = enabled;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The returned position must be passed to endObject after every field is written.
		int __fieldPos = PreferenceUtils.beginObject(20293, out);

		// Field ids 1 to 5 follow the fields in order, with size 4 for each int and 8 for the
		// long.
		PreferenceUtils.writeFieldHeader(out, 1, 4);
		out.writeInt(type);
		PreferenceUtils.writeString(out, 2, name);
		PreferenceUtils.writeFieldHeader(out, 3, 8);
		out.writeLong(timestamp);
		PreferenceUtils.writeFieldHeader(out, 4, 4);
		out.writeInt(count);
		PreferenceUtils.writeFieldHeader(out, 5, 4);
		// The boolean goes out as a four-byte int, 1 or 0.
		out.writeInt(enabled ? 1 : 0);

		PreferenceUtils.endObject(__fieldPos, out);
	}
}
