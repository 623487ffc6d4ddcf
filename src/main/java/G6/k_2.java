package G6;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class k_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int l = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        ConnectionResult b_ = null;
        int i = 0;
        PendingIntent intent = null;
        while (parcel.dataPosition() < l) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        if (c != '\u0004') {
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            continue;
                        }
                        b_ = SafeParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                        continue;
                    }
                    intent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    continue;
                }
                s = SafeParcelReader.createString(parcel, readInt);
                continue;
            }
            i = SafeParcelReader.readInt(parcel, readInt);
        }
        SafeParcelReader.ensureAtEnd(parcel, l);
        return new Status(i, s, intent, b_);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
