package app.util2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side stub: validates the interface token on {@code onTransact}, then hands the
 * call to {@link #dispatchTransaction}.
 */
public class BinderStub extends Binder implements IInterface {

  public BinderStub(String interfaceDescriptor) {
    attachInterface(this, interfaceDescriptor);
  }

  /**
   * Return {@code false} if {@code code} is unknown.
   */
  public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
    return false;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above 0xFFFFFF are system transactions that Binder itself handles first. Unhandled
    // ones still reach dispatchTransaction without a token check.
    if (code > 0xFFFFFF) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // A wrong interface token throws SecurityException before any dispatch.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return dispatchTransaction(code, data, reply);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
