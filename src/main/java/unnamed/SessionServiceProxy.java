/*
 * A client-side Binder proxy for SessionService. Each call writes the interface token and its
 * arguments into an obtained Parcel, and sends a transaction with a fixed code to the remote
 * binder. It then rethrows any exception written into the reply and reads an int result. Both
 * parcels are recycled in finally, even when the transaction throws. newSession, sendRequest and
 * warmUp declare RemoteException, while requestUrlAccess and requestRelation rethrow any throwable
 * unchecked through sneakyThrow.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionServiceProxy implements SessionService {
  /**
   * Must be set before any call, because every method transacts on it and asBinder returns it.
   */
  public IBinder remote;

  public final boolean newSession(SessionCallback callback) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      // The token goes first so the receiving side can check the descriptor before it reads any
      // arguments.
      data.writeInterfaceToken(SessionService.DESCRIPTOR);
      data.writeStrongInterface(callback);
      // A flag value of 0 makes the call wait for the reply instead of being one-way.
      remote.transact(3, data, reply, 0);
      // Must come before readInt, because the reply begins with an exception header.
      reply.readException();
      // Any nonzero int counts as true.
      return reply.readInt() != 0;
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  public final int sendRequest(SessionCallback callback, String uri, Bundle extras) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(SessionService.DESCRIPTOR);
      data.writeStrongInterface(callback);
      data.writeString(uri);
      // Arguments are written in a fixed order (callback, uri, extras), and the receiving side has
      // to read them in that same order.
      FileOperations.writeOptional(data, extras);
      remote.transact(8, data, reply, 0);
      reply.readException();
      return reply.readInt();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  public final boolean requestUrlAccess(SessionCallback callback, Uri url) {
    try {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(SessionService.DESCRIPTOR);
        data.writeStrongInterface(callback);
        FileOperations.writeOptional(data, url);
        remote.transact(7, data, reply, 0);
        reply.readException();
        return reply.readInt() != 0;
      } finally {
        reply.recycle();
        data.recycle();
      }
    } catch (Throwable e) {
      // sneakyThrow never returns. The throw keyword only lets this method end without a return
      // value.
      throw sneakyThrow(e);
    }
  }

  public final boolean requestRelation(SessionCallback callback, Uri uri, Bundle extras) {
    try {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(SessionService.DESCRIPTOR);
        data.writeStrongInterface(callback);
        FileOperations.writeOptional(data, uri);
        FileOperations.writeOptional(data, extras);
        remote.transact(11, data, reply, 0);
        reply.readException();
        return reply.readInt() != 0;
      } finally {
        reply.recycle();
        data.recycle();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public final boolean warmUp() throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(SessionService.DESCRIPTOR);
      // The only argument is the long value 0.
      data.writeLong(0L);
      remote.transact(2, data, reply, 0);
      reply.readException();
      return reply.readInt() != 0;
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged, and
    // callers need not declare its checked type.
    throw (T) thrown;
  }
}
