/*
 * Two-argument function that returns, as a Boolean, whether the new bitmap has the same
 * dimensions, config and pixels as the old one, and throws on a null argument; INSTANCE is the
 * shared copy with arity 2.
 */
package features;

import android.graphics.Bitmap;

public final class BitmapSameAsComparator extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function2 {
    public static final BitmapSameAsComparator INSTANCE = new BitmapSameAsComparator(2);

    @Override
    public final Object invoke(Object oldBitmap, Object newBitmap) {
        Bitmap old = (Bitmap) oldBitmap;
        Bitmap latest = (Bitmap) newBitmap;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(old, "old");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latest, "new");

        return Boolean.valueOf(latest.sameAs(old));
    }

    public BitmapSameAsComparator(int arity) {
        super(arity);
    }
}
