/*
 * Rebuilds a MessengerParcelable from the strong binder written by its writeToParcel.
 */
package app.messaging;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MessengerParcelable(parcel.readStrongBinder());
    }

    @Override
    public final Object[] newArray(int i) {
        return new MessengerParcelable[i];
    }
}
