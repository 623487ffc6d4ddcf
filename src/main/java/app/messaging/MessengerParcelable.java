/*
 * Parcelable wrapper around a Messenger, written to and read from a parcel as its strong binder.
 * Equality and hash code both use that binder. Two wrappers built from the same binder are
 * therefore equal and hash alike, even though their Messenger objects differ.
 */
package app.messaging;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelable implements Parcelable {
    public static final Parcelable.Creator<MessengerParcelable> CREATOR = new MessengerParcelCreator();
    public final Messenger messenger;

    public MessengerParcelable(IBinder iBinder) {
        this.messenger = new Messenger(iBinder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null, or any object that is not a MessengerParcelable (caught as ClassCastException),
        // compares unequal.
        if (obj == null) {
            return false;
        }
        try {
            Messenger ownMessenger = this.messenger;
            // getClass() forces a NullPointerException here if messenger is null.
            ownMessenger.getClass();
            IBinder binder = ownMessenger.getBinder();
            Messenger otherMessenger = ((MessengerParcelable) obj).messenger;
            otherMessenger.getClass();
            return binder.equals(otherMessenger.getBinder());
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Messenger ownMessenger = this.messenger;
        ownMessenger.getClass();
        // The hash matches equals, since both use only the binder.
        return ownMessenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Messenger ownMessenger = this.messenger;
        ownMessenger.getClass();
        // Writes only the binder, which is what MessengerParcelCreator reads back.
        parcel.writeStrongBinder(ownMessenger.getBinder());
    }
}
