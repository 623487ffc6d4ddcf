// AbortFlowException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey

import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.z3_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class CollectHelper : ValueSupplier, z3_2 {

    companion object {

        /** Emits [value] to [collector] and then aborts the collection. */
        @JvmStatic
        suspend fun <T> collect(collector: FlowCollector<T>, value: T) {
            collector.emit(value)
            // The collector is passed as the owner of the exception, so the operator that catches
            // it can tell that its own collection was aborted after this first value.
            throw AbortFlowException(collector)
        }

        @JvmStatic
        fun checkNonNull(message: String, value: Any?) {
            // Throws only on null, and uses the given message.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Replaces a type parameter by its expanded upper bound and an inline class by its expanded
         * underlying type, adjusting nullability; returns null when a type constructor recurs.
         */
        @JvmStatic
        fun computeLowerBound(
            type: eb.g_2,
            recursiveLowerBoundsKey: HashSet<bb.Z_2>
        ): eb.g_2? {
            val context = cb.p_2.a
            val constructor = context.T(type)
            // add returns false when the constructor is already in the set, so a recurring
            // constructor yields null. Entries are never removed here, so a constructor met a
            // second time anywhere in one call tree also yields null.
            if (!recursiveLowerBoundsKey.add(constructor)) {
                return null
            }

            val classicType = cb.b_2.a_2.q(constructor)
            if (classicType != null) {
                // Any classic type other than la.X_2 is rejected with IllegalArgumentException,
                // and the message names the offending type.
                if (classicType !is la.X_2) {
                    val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(classicType)
                        .append(", ")
                    throw IllegalArgumentException(Ca.d_2.a(V9.I_2.a, classicType.javaClass, builder))
                }
                val upperBound = E.M_2.i(classicType)
                // A null result from the recursive call is passed straight up, which ends the
                // whole computation with null.
                val lowerBound = computeLowerBound(upperBound, recursiveLowerBoundsKey) ?: return null

                val hasNoResolutionError = cb.b_2.a_2.B(context.T(upperBound)) ||
                    (upperBound is eb.h_2 && cb.b_2.a_2.H(upperBound))
                if (lowerBound is eb.h_2 && cb.b_2.a_2.H(lowerBound) && cb.b_2.a_2.G(type) && hasNoResolutionError) {
                    return context.m0(upperBound)
                }
                if (!cb.b_2.a_2.G(lowerBound) && type is eb.h_2 && cb.b_2.a_2.E(type)) {
                    return context.m0(lowerBound)
                }
                return lowerBound
            }

            // When this check on the constructor is false, the type is returned unchanged without
            // recursing.
            if (!cb.b_2.a_2.B(constructor)) return type

            // From here on the type must be a bb.A_2, and any other type throws
            // IllegalArgumentException.
            if (type !is bb.A_2) {
                val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(type)
                    .append(", ")
                throw IllegalArgumentException(Ca.d_2.a(V9.I_2.a, type.javaClass, builder))
            }
            // Both a null from Na.k_2.f and a null from the recursive call return null.
            val simpleType = Na.k_2.f(type) ?: return null
            val lowerBound = computeLowerBound(simpleType, recursiveLowerBoundsKey) ?: return null
            if (cb.b_2.a_2.G(type)) {
                if (cb.b_2.a_2.G(lowerBound) || lowerBound is eb.h_2 && cb.b_2.a_2.H(lowerBound)) {
                    return type
                }
                return context.m0(lowerBound)
            }
            return lowerBound
        }

        @JvmStatic
        fun collapseRecursion() {
            // Always throws UnsupportedOperationException.
            throw UnsupportedOperationException()
        }
    }

    override fun a(clazz: Class<*>?): A3_2 {
        // Every call throws IllegalStateException.
        throw IllegalStateException("This should never be called.")
    }

    override fun b(clazz: Class<*>?): Boolean {
        // Returns false for any class, including null.
        return false
    }

    override fun zza(): Any? {
        // The cast throws ClassCastException if p4_2.b holds anything other than an o4_2.
        return (p4_2.b.get() as o4_2).g()
    }
}
