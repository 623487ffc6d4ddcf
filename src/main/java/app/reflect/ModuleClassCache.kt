/*
 * Bundles a descriptor resolver and this class finder with a concurrent map of member scopes keyed
 * by class id.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver as k_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as j_2
import java.util.concurrent.ConcurrentHashMap

class ModuleClassCache(val resolver: k_2, val classFinder: ClassLoaderFinder) {
    val cache = ConcurrentHashMap<b_2, j_2>()
}
