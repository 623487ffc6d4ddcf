/*
 * Sends table invalidation notices to another process by writing them into a Parcel and passing it
 * to a held IBinder. The binder field must be set before any call.
 */
package app.db;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements MultiInstanceInvalidationCallback {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void onInvalidation(String[] tables) throws RemoteException {
        // The interface token is written first so the receiver can check the descriptor. Flag 1 is
        // IBinder.FLAG_ONEWAY, so the call returns without waiting and no reply parcel is passed.
        // The finally block recycles the parcel even when transact throws.
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(MultiInstanceInvalidationCallback.DESCRIPTOR);
            data.writeStringArray(tables);
            binder.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
