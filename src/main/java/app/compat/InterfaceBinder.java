/*
 * A Binder that acts as its own IInterface by returning itself from asBinder.
 */
package app.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class InterfaceBinder extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }
}
