/*
 * Receives trigger URI lists over Binder and hands them to a waiting thread. onTransact handles
 * only code 2: it reads a typed list of TriggerUriParcel, checks that the parcel was fully
 * consumed, and passes the list to onTriggerUris. onTriggerUris stores the list in the shared
 * AtomicReference and wakes threads waiting on that reference. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends BinderStub implements ConfigCallback {
    public final AtomicReference resultHolder;

    public TriggerUrisCallbackStub(MeasurementClient client, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
      
        resultHolder = atomicReference;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 2) {
            return false;
        }
        ArrayList<TriggerUriParcel> uris = data.createTypedArrayList(TriggerUriParcel.CREATOR);
        ParcelChecks.ensureConsumed(data);
        onTriggerUris(uris);
      
        return true;
    }

    @Override
    public final void onTriggerUris(List list) {
        Object obj = this.resultHolder;
        // notifyAll requires owning the reference's monitor, so the set and the wake-up both
        // happen inside this block. A thread waiting on resultHolder sees the list once it wakes.
        synchronized (obj) {
            this.resultHolder.set(list);
            this.resultHolder.notifyAll();
        }
    }
}
