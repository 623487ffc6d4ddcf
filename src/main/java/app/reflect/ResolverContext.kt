/*
 * Pairs deserialization components with the module class cache used in resolution.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents as k_2

class ResolverContext(val context: k_2, val cache: ModuleClassCache)
