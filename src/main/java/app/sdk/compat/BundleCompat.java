/*
 * Reads a ParcelableResult from a Bundle in a way that works across SDK levels. On API 34 and
 * above, it asks the Bundle for a typed value through Api34Impl. Below that, it uses the untyped
 * getter and throws away any value of another class. Api34Impl gathers thin typed wrappers over
 * the Bundle getters.
 */
package app.sdk.compat;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

import parcel.ParcelableResult;

public final class BundleCompat {
    /**
     * The key comes first and the bundle second. A missing key or a value of another type gives
     * null on both paths.
     */
    public static Object getParcelable(String key, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34Impl.getParcelable(bundle, key, ParcelableResult.class);
        } else {
            Class<ParcelableResult> clazz = ParcelableResult.class;
            Parcelable parcelable = bundle.getParcelable(key);
            // isInstance is false for null too, so a missing key also ends up returning null.
            if (!clazz.isInstance(parcelable)) {
                parcelable = null;
            }

            return parcelable;
        }
    }

    /**
     * getParcelable calls into this only after its SDK_INT >= 34 check.
     */
    public static final class Api34Impl {
        public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getParcelable(key, clazz);
        }

        public static <T> T[] getParcelableArray(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getParcelableArray(key, clazz);
        }

        public static <T> ArrayList<T> getParcelableArrayList(Bundle bundle, String key, Class<? extends T> clazz) {
            return bundle.getParcelableArrayList(key, clazz);
        }

        public static <T extends Serializable> T getSerializable(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getSerializable(key, clazz);
        }

        public static <T> SparseArray<T> getSparseParcelableArray(Bundle bundle, String key, Class<? extends T> clazz) {
            return bundle.getSparseParcelableArray(key, clazz);
        }
    }
}
