package app.util2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side stub: forwards {@code transact(code, data)} to the remote Binder.
 */
public class BinderProxy implements IInterface {

  public final IBinder remote;
  public final String descriptor;

  public BinderProxy(IBinder remote, String interfaceDescriptor) {
    this.remote = remote;
    this.descriptor = interfaceDescriptor;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  public final Parcel newRequestParcel() {
    Parcel parcel = Parcel.obtain();
    // The token must come first so the server's enforceInterface check accepts the request.
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  /**
   * Sends {@code data} to the remote Binder and returns the reply. {@code data} is always
   * recycled; the reply is recycled only when a {@link RuntimeException} is thrown.
   */
  public final Parcel transact(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      // An exception that the remote side wrote into the reply is rethrown here as the matching
      // local exception.
      reply.readException();
    } catch (RuntimeException e) {
      // On success the caller owns the reply and must recycle it. The request parcel is recycled
      // in every case, so it must not be reused.
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }
}
