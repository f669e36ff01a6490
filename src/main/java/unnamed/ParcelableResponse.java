/*
 * Parcelable wrapping a version code and two nested parcelable payloads in the same tagged-field
 * layout, read back through the creator built with 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResponse
	extends ParcelableBase
{
	public final int versionCode;
	public final StatusPayload status;
	public final MetadataPayload metadata;

	public static final Parcelable.Creator<ParcelableResponse> CREATOR = new ParcelCreator(2);

	public ParcelableResponse(int versionCode0,
							  StatusPayload status0,
							  MetadataPayload metadata0)
	{
		versionCode = versionCode0;
		status = status0;
		metadata = metadata0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// beginObject and endObject must bracket all field writes, with this position handed back
		// at the end.
		int __fieldPos = PreferenceUtils.beginObject(20293, out);

		PreferenceUtils.writeFieldHeader(out, 1, 4);
		out.writeInt( versionCode );
		// The nested payloads take field ids 2 and 3 and receive the caller's flags.
		PreferenceUtils.writeParcelable( out, 2, status, flags );
		PreferenceUtils.writeParcelable( out, 3, metadata, flags );

		PreferenceUtils.endObject(__fieldPos, out);
	}
}
