package app.survey

import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import java.util.Arrays
import timber.log.Timber

class Analytics : ValueSupplier, q8.a_2 {

    companion object {

        @JvmField
        var analyticsPrefix: String = ""

        @JvmField
        var tracker: B6.f_2? = null

        @JvmField
        var pageName: String? = null

        /**
         * When tracker is null, each send method only logs and drops the hit. The screen name is
         * set on the tracker before the hit is sent.
         */
        @JvmStatic
        fun sendDimension(screenName: String, index: Int, value: String) {
            Timber.tag("Analytics").e("$screenName, $value")
            val current = tracker
            if (current != null) {
                current.b("&cd", screenName)
                val builder = B6.d_2()
                builder.b(index, value)
                current.a(builder.a())
            } else {
                Timber.tag("Analytics").d("Tracker is null")
            }
        }

        @JvmStatic
        fun sendScreen(screenName: String) {
            val current = tracker
            Timber.tag("Analytics").e(screenName)
            if (current != null) {
                current.b("&cd", screenName)
                current.a(B6.d_2().a())
            } else {
                Timber.tag("Analytics").d("Tracker is null")
            }
        }

        @JvmStatic
        fun sendCustomDimension(screenName: String, customData: B6.d_2) {
            Timber.tag("Analytics").e("$screenName, multiple dimension values")
            val current = tracker
            if (current != null) {
                current.b("&cd", screenName)
                current.a(customData.a())
            } else {
                Timber.tag("Analytics").d("Tracker is null")
            }
        }

        @JvmStatic
        fun cannotBeSavedMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun bb.A_2.enhancementOrNull(): bb.A_2? {
            return if (this is bb.p0_2) this.K() else null
        }

        @JvmStatic
        fun toSegment(value: Any?): tb.w_2 {
            // tb.d_2.a is a sentinel compared by identity, the same test isClosed uses. Any other
            // value that is not a tb.w_2 fails the cast.
            if (value === tb.d_2.a) {
                throw IllegalStateException("Does not contain segment")
            }
            return value as tb.w_2
        }

        @JvmStatic
        fun bb.q0_2.inheritEnhancement(origin: bb.A_2): bb.q0_2 {
            return wrapEnhancement(origin.enhancementOrNull())
        }

        @JvmStatic
        fun isClosed(value: Any?): Boolean {
            return value === tb.d_2.a
        }

        /**
         * Remembers the value produced by [init] and keeps it in the saveable state registry under
         * [key], or under the composite key hash in base 36 when [key] is null or empty.
         * Bit 2 of [defaults] selects the default saver, bit 4 the default key.
         */
        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: L2.b_2?,
            key: String?,
            init: () -> Any?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ): Any? {
            var currentSaver = saver
            // Bit 2 swaps in f0.r_2.a_5. Without it, a null saver fails the cast further down.
            if ((defaults and 2) != 0) {
                currentSaver = f0.r_2.a_5
            }
            var value: Any? = null
            var currentKey = key
            if ((defaults and 4) != 0) {
                currentKey = null
            }
            val keyHash = composer.compoundKeyHash
            // For example, a null or empty key with keyHash 1295 gives "zz", and a negative hash
            // keeps its leading minus sign.
            val finalKey = if (currentKey == null || currentKey.length == 0) keyHash.toString(36) else currentKey
            val typedSaver = currentSaver as L2.b_2
            val registry = composer.consume(f0.p_2.a_5) as f0.n_2?
            var holderValue = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // On the first pass the value is restored from the registry under finalKey if
            // possible, else from init, and the holder is stored in the composer for later passes.
            if (holderValue === empty) {
                val restored = if (registry != null) registry.b(finalKey) else null
                val restoredValue = if (restored != null) (typedSaver.b as (Any) -> Any?)(restored) else null
                val initial = restoredValue ?: init()
                holderValue = f0.g_2(typedSaver, registry, finalKey, initial, inputs)
                composer.updateRememberedValue(holderValue)
            }
            val holder = holderValue as f0.g_2<*>
            // The stored value is reused only while inputs are equal element by element. A null
            // stored value also makes init run again.
            if (Arrays.equals(inputs, holder.e)) {
                value = holder.d
            }
            val result = value ?: init()
            val holderChanged = composer.changedInstance(holder)
            // The saver is compared only when the masked bits are 0x00 or have 0x40 set; bits 0x30
            // equal to 32 force invalid. The non-short-circuit `or` makes every comparison call
            // run on each pass.
            val invalid = ((((changed and 0x70) xor 0x30) > 32 && composer.changedInstance(typedSaver)) || (changed and 0x30) == 32) or
                holderChanged or composer.changedInstance(registry) or composer.changed(finalKey) or composer.changedInstance(result) or composer.changedInstance(inputs)
            var effect = composer.rememberedValue()
            // The effect is rebuilt when any input changed or no effect has been stored yet.
            if (invalid || effect === empty) {
                effect = f0.f_2(holder, typedSaver, registry, finalKey, result, inputs)
                composer.updateRememberedValue(effect)
            }
            val update = effect as () -> Unit
            W.Q_2.a
            composer.recordSideEffect(update)
            return result
        }

        @JvmStatic
        fun bb.q0_2.wrapEnhancement(enhancement: bb.A_2?): bb.q0_2 {
            // A p0_2 is unwrapped through O0 first, so the enhancements do not nest. A null
            // enhancement, or one equal to this, returns this unchanged. Types other than I_2 and
            // u_2 throw.
            if (this is bb.p0_2) {
                return this.O0().wrapEnhancement(enhancement)
            }
            if (enhancement != null && enhancement != this) {
                return when (this) {
                    is bb.I_2 -> bb.L_2(this, enhancement)
                    is bb.u_2 -> bb.w_2(this, enhancement)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return this
        }
    }

    /**
     * Collapses repeated runs of stack frames, keeping at most ten consecutive copies of a run.
     */
    override fun a(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Maps each frame to the index where its latest run began. Frames inside a copied run are
        // not recorded.
        val lastIndexes = HashMap<StackTraceElement?, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var repeats = 1
        var size = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previous = lastIndexes[element]
            var next = index
            var matched = false
            if (previous != null) {
                val length = index - previous
                // A repeat is checked only if the whole candidate run fits before the end of the
                // array.
                if (index + length <= elements.size) {
                    matched = true
                    for (offset in 0 until length) {
                        if (elements[previous + offset] != elements[index + offset]) {
                            matched = false
                            break
                        }
                    }
                    if (matched) {
                        // repeats starts at 1, so at most nine copies follow the first occurrence.
                        // For example, A B A B A B C keeps all seven frames, and later repeats are
                        // skipped but still advance index.
                        if (repeats < 10) {
                            System.arraycopy(elements, index, trimmed, size, length)
                            size += length
                            repeats++
                        }
                        next = length - 1 + index
                    }
                }
            }
            // An unmatched frame resets the repeat count, so a new run can again keep ten copies.
            if (!matched) {
                trimmed[size] = elements[index]
                size++
                repeats = 1
            }
            lastIndexes[element] = index
            index = next + 1
        }
        val result = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(trimmed, 0, result, 0, size)
        // The original array is returned when nothing was dropped.
        if (size < elements.size) {
            return result
        }
        return elements
    }

    override fun zza(): Any? {
        return (p4_2.b.get() as o4_2).P().toInt()
    }
}
