/*
 * Wraps a Bundle of purchase fields so they can be read by key, iterated through a
 * BundleKeyIterator built over this object, and written to a parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class PurchaseBundle extends ParcelableBase implements Iterable {
    public static final Parcelable.Creator<PurchaseBundle> CREATOR = new ParcelCreator(14);

    public final Bundle extras;

    public PurchaseBundle(Bundle bundle) {
        this.extras = bundle;
    }

    public final Object getValue(String str) {
        return this.extras.get(str);
    }

    public final Double getValueAmount() {
        // getDouble returns 0.0 for a missing key, so an absent value reads as 0.0 and never as
        // null.
        return this.extras.getDouble("value");
    }

    @Override
    public final Iterator iterator() {
        return new BundleKeyIterator(this);
    }

    public final String getCurrency() {
        return this.extras.getString("currency");
    }

    public final Bundle copyExtras() {
        return new Bundle(this.extras);
    }

    @Override
    public final String toString() {
        return this.extras.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The bundle is written between beginHeader and finishHeader, and finishHeader is passed
        // the start position that beginHeader returned; field 2 holds a copy of extras.
        int start = PreferenceUtils.beginHeader(20293, parcel);
        PreferenceUtils.writeBundle(parcel, 2, copyExtras());
        PreferenceUtils.finishHeader(start, parcel);
    }
}
