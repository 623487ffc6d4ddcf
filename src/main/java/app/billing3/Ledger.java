/*
 * Parcels an account's activity as three lists, pending, posted and history, so it can pass
 * between Android components. writeToParcel writes the lists in that order. CREATOR reads them
 * back in the same order into new ArrayLists, using Activity2's class loader for the elements.
 */
package app.billing3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class Ledger implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<Ledger>() {
        @Override // android.os.Parcelable.Creator
        public final Ledger createFromParcel(Parcel parcel) {
            Ledger ledger = new Ledger();
            // New lists are created first because readList fills a list it is given rather than
            // returning one.
            ledger.pending = new ArrayList();
            ledger.posted = new ArrayList();
            ledger.history = new ArrayList();
            // The read order must stay pending, posted, history to match writeToParcel; a swap
            // would put entries into the wrong list.
            parcel.readList(ledger.pending, Activity2.class.getClassLoader());
            parcel.readList(ledger.posted, Activity2.class.getClassLoader());
            parcel.readList(ledger.history, Activity2.class.getClassLoader());
            return ledger;
        }

        @Override // android.os.Parcelable.Creator
        public final Ledger[] newArray(int i) {
            return new Ledger[i];
        }
    };
    public List<Activity2> pending;
    /**
     * history is a raw list, so its elements are not typed as Activity2 here.
     */
    public ArrayList history;
    public List<Activity2> posted;

    public Ledger() {}

    public Ledger(int i) {}

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.pending);
        parcel.writeList(this.posted);
        parcel.writeList(this.history);
    }
}
