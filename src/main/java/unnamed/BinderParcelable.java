package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that is written to a parcel as a binder.
 */
public class BinderParcelable implements Parcelable {

    public BinderInterface binder;

    /**
     * Receives a code and its data; does nothing by default.
     *
     * @param type the code
     * @param data the data
     */
    public void onEvent(int type, Bundle data) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Synchronized so concurrent writes create only one stub, and every parcel carries the
        // same binder.
        synchronized (this) {
            // Create the binder stub on first use
            BinderInterface binderInterface2 = (BinderInterface) binder;
            if (binderInterface2 == null) {
                binderInterface2 = new BinderStub(this);
                this.binder = binderInterface2;
            }
            dest.writeStrongBinder(binderInterface2.asBinder());
        }
    }

    public static final Creator<BinderParcelable> CREATOR = new BinderParcelableCreator(16);
}
