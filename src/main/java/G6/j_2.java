package G6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class j_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int l = SafeParcelReader.l(parcel);
        String s = null;
        int i = 0;
        while (parcel.dataPosition() < l) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    SafeParcelReader.k(readInt, parcel);
                    continue;
                }
                s = SafeParcelReader.c(readInt, parcel);
                continue;
            }
            i = SafeParcelReader.h(readInt, parcel);
        }
        SafeParcelReader.e(l, parcel);
        return new Scope(i, s);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
