/*
 * Rebuilds a MaintenanceFooterBinding from a safe-parcel. It reads field headers up to the
 * object's end position, stores each known field by id and skips unknown ids. It then checks the
 * end position and calls the constructor. Fields absent from the parcel keep their defaults of
 * null, 0 or 0L.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data, which bounds the loop below.
        int l2 = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        Long l3 = null;
        Float f = null;
        String str2 = null;
        String str3 = null;
        Double d = null;
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < l2) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int carry the field id; the full header is passed on
            // so the reader can get the field size.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    int j2 = SafeParcelReader.readSize(parcel, readInt);
                    // A zero size marks a null Long; otherwise an 8-byte long follows.
                    if (j2 == 0) {
                        l3 = null;
                        break;
                    } else {
                        SafeParcelReader.m(parcel, j2, 8);
                        l3 = Long.valueOf(parcel.readLong());
                        break;
                    }
                case 5:
                    int j3 = SafeParcelReader.readSize(parcel, readInt);
                    // Same nullable pattern for the Float, with a 4-byte payload.
                    if (j3 == 0) {
                        f = null;
                        break;
                    } else {
                        SafeParcelReader.m(parcel, j3, 4);
                        f = Float.valueOf(parcel.readFloat());
                        break;
                    }
                case 6:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    int j4 = SafeParcelReader.readSize(parcel, readInt);
                    // Same nullable pattern for the Double, with an 8-byte payload.
                    if (j4 == 0) {
                        d = null;
                        break;
                    } else {
                        SafeParcelReader.m(parcel, j4, 8);
                        d = Double.valueOf(parcel.readDouble());
                        break;
                    }
                // Field ids with no case here go to SafeParcelReader.skipUnknownField instead of failing the
                // read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Confirms that reading ended exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, l2);
        return new MaintenanceFooterBinding(i, str, j, l3, f, str2, str3, d);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Sized array for Parcelable batch reads; the elements start out null.
        return new MaintenanceFooterBinding[i];
    }
}
