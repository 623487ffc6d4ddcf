package G6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class j_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int l = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        int i = 0;
        while (parcel.dataPosition() < l) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    continue;
                }
                s = SafeParcelReader.createString(parcel, readInt);
                continue;
            }
            i = SafeParcelReader.readInt(parcel, readInt);
        }
        SafeParcelReader.ensureAtEnd(parcel, l);
        return new Scope(i, s);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
