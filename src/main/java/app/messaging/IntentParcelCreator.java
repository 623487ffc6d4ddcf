/*
 * Rebuilds an IntentParcel from a SafeParcelable stream. It reads field headers up to the end
 * given by the object header, keeps field 1 as the intent, and skips all others.
 */
package app.messaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Field 1 holds the intent; other fields are skipped
            if ((char) i != 1) {
                SafeParcelReader.skipUnknownField(parcel, i);
            } else {
                intent = (Intent) SafeParcelReader.createParcelable(parcel, i, Intent.CREATOR);
            }
        }
        // ensureAtEnd checks that reading stopped exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentParcel(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentParcel[i];
    }
}
