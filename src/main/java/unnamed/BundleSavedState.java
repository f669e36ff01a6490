/*
 * Saved view state that adds a Bundle after the base state: writeToParcel writes the base part and
 * then the bundle, and the Parcel constructor reads them back in the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleSavedState extends SavedStateBase {

    public static final Parcelable.Creator<BundleSavedState> CREATOR = new SavedStateCreator(7);
    public Bundle bundle;

    public BundleSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's own loader for the bundle's contents.
        if (classLoader == null) {
            classLoader = BundleSavedState.class.getClassLoader();
        }
        this.bundle = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(this.bundle);
    }

    public BundleSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
