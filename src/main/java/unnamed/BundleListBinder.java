/*
 * Passes a list of Bundles across a binder in pages. On the serving side, onTransact answers
 * transaction code 1 by writing bundles from a requested start index, each preceded by a 1 marker,
 * until the list ends or the reply reaches TransactionLimits.maxDataSize, then appends 2 if
 * bundles remain or 0 if not. fromBinder is the reading side: it repeats that transaction, sending
 * the count read so far as the next start index, until a 0 marker arrives, and collects every
 * bundle into one list.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class BundleListBinder extends Binder {
    public final StringUtils3 bundles;

    public BundleListBinder(List list) {
        bundles = StringUtils3.copyOf(list);
    }

    /**
     * Read a list of bundles from the given binder.
     *
     * @return A {@link StringUtils3} of {@link Bundle}s.
     */
    public static StringUtils3 fromBinder(IBinder binder) {
        // A local instance of this class already holds the list, so no transaction or parceling is
        // needed.
        if (binder instanceof BundleListBinder) {
            BundleListBinder binderList = (BundleListBinder) binder;
            return binderList.bundles;
        } else {
            int fromIndex = 0;
            ListAccumulator bundleList = StringUtils3.builder();
            boolean moreData = true;

            while (moreData) {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The start index is the number of bundles already received; for example,
                    // after a first page of 40 bundles the next request asks from 40.
                    request.writeInt(fromIndex);

                    try {
                        // A RemoteException is rethrown unchecked, so fromBinder declares no
                        // checked exception.
                        binder.transact(1, request, reply, 0);
                    } catch (RemoteException e) {
                        RemoteException ex = e;
                        throw new RuntimeException(ex);
                    }

                    int flag;
                    do {
                        flag = reply.readInt();
                        // Any marker other than 1 ends the current page: 0 means the list is
                        // complete, and any other value (the server writes 2) sends another
                        // request.
                        if (flag != 1) {
                            moreData = flag != 0;
                            break;
                        }

                        Bundle bundle = reply.readBundle();
                        bundleList.add(bundle);
                        fromIndex++;
                    } while(flag == 1);
                } finally {
                    // Both parcels are recycled even when transact throws.
                    reply.recycle();
                    request.recycle();
                }
            }

            return bundleList.build();
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        } else if (reply == null) {
            // A one-way call has no reply parcel, so nothing can be sent back.
            return false;
        } else {
            StringUtils3 bundles = this.bundles;
            int bundleCount = bundles.size();

            int position;
            // The size check runs before each write, so the last bundle of a page can push the
            // reply past the limit.
            for(position = data.readInt(); position < bundleCount && reply.dataSize() < TransactionLimits.maxDataSize; ++position) {
                reply.writeInt(1);
                reply.writeBundle((Bundle)bundles.get(position));
            }

            if (position < bundleCount) {
                reply.writeInt(2);
            } else {
                reply.writeInt(0);
            }

            return true;
        }
    }
}
