/*
 * Forwards Size and SizeF values into a Bundle under the given key through the Bundle's own
 * putters.
 */
package app.sdk.compat

import android.os.Bundle
import android.util.Size
import android.util.SizeF

internal object BundleSizes {
    fun putSize(bundle:Bundle, key: String, value: Size) {
        bundle.putSize(key, value)
    }

    fun putSizeF(bundle:Bundle, key: String, value: SizeF) {
        bundle.putSizeF(key, value)
    }
}
