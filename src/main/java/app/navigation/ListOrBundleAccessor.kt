/*
 * Either indexes a List and returns null, or reports whether a Bundle lacks a key; kind picks the
 * branch.
 */
package app.navigation

import android.os.Bundle

class ListOrBundleAccessor(
    private val kind: Int, // 0 = List, otherwise Bundle
    private val source: Any
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val index = p1 as Int
            (source as List<*>)[index]
            // The element read is discarded; an out-of-range index throws, otherwise null comes
            // back.
            null
        }
        else -> {
            val key = p1 as String
            (source as Bundle).containsKey(key).not()
        }
    }
}
