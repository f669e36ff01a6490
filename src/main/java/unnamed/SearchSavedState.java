/*
 * Saved view state that carries one extra string, text, after the superclass data in a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchSavedState extends ViewSavedState {
    public static final Parcelable.Creator<SearchSavedState> CREATOR = new SavedStateCreator(14);
    public String text;

    public SearchSavedState(Parcel parcel) {
        super(parcel, (ClassLoader) null);
        // The string is read after the superclass fields, matching the order used by
        // writeToParcel.
        this.text = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.text);
    }

    public SearchSavedState() {}
}
