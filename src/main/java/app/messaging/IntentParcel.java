/*
 * Wraps an Intent so it can be written in the SafeParcelable format, with the intent stored as
 * field 1. IntentParcelCreator reads it back.
 */
package app.messaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentParcel> CREATOR = new IntentParcelCreator();
    public final Intent intent;

    public IntentParcel(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false for writeNull means a null intent writes no field, so the creator then
        // leaves intent null.
        SafeParcelWriter.writeParcelable(parcel, 1, this.intent, i, false);
        // finishObjectHeader writes the total size back into the header that beginObjectHeader
        // reserved.
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
