package G6;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class k_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int l = SafeParcelReader.l(parcel);
        String s = null;
        F6.b_2 b_ = null;
        int i = 0;
        PendingIntent intent = null;
        while (parcel.dataPosition() < l) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        if (c != '\u0004') {
                            SafeParcelReader.k(readInt, parcel);
                            continue;
                        }
                        b_ = SafeParcelReader.b(parcel, readInt, F6.b_2.CREATOR);
                        continue;
                    }
                    intent = SafeParcelReader.b(parcel, readInt, PendingIntent.CREATOR);
                    continue;
                }
                s = SafeParcelReader.c(readInt, parcel);
                continue;
            }
            i = SafeParcelReader.h(readInt, parcel);
        }
        SafeParcelReader.e(l, parcel);
        return new Status(i, s, intent, b_);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
