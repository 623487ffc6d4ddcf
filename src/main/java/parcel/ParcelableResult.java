package parcel;

import android.os.Parcelable;

/**
 * The Parcelable type that BundleCompat reads back from a Bundle.
 */
public interface ParcelableResult extends Parcelable {
}
