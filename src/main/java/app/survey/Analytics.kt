// Segment/SegmentOrClosed (kotlinx.coroutines) and SaveableHolder (compose) are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.survey

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import java.util.Arrays
import kotlin.reflect.jvm.internal.impl.types.*
import androidx.compose.runtime.saveable.*
import timber.log.Timber

/**
 * Implements StackTraceTrimmingStrategy through getTrimmedStackTrace below. Its companion holds
 * the shared tracker state and static helpers.
 */
class Analytics : MeasurementSupplier, StackTraceTrimmingStrategy {

    companion object {

        @JvmField
        var analyticsPrefix: String = ""

        /**
         * Shared by every send method. While it is null, those methods only log "Tracker is null"
         * and send nothing.
         */
        @JvmField
        var tracker: Tracker? = null

        @JvmField
        var pageName: String? = null

        /**
         * Sets the "&cd" screen field on the tracker, then sends one screen-view hit that carries
         * a single custom dimension at index. The field set on the tracker stays there for later
         * hits as well.
         */
        @JvmStatic
        fun sendDimension(screenName: String, index: Int, value: String) {
            Timber.tag("Analytics").e("$screenName, $value")
            val current = tracker
            if (current != null) {
                current.set("&cd", screenName)
                val builder = HitBuilders.ScreenViewBuilder()
                builder.setCustomDimension(index, value)
                current.send(builder.build())
            } else {
                Timber.tag("Analytics").d("Tracker is null")
            }
        }

        @JvmStatic
        fun sendScreen(screenName: String) {
            val current = tracker
            Timber.tag("Analytics").e(screenName)
            if (current != null) {
                current.set("&cd", screenName)
                current.send(HitBuilders.ScreenViewBuilder().build())
            } else {
                Timber.tag("Analytics").d("Tracker is null")
            }
        }

        /**
         * Sends a builder that the caller has already filled with several dimensions. The screen
         * field is set first so that the hit is tagged with screenName.
         */
        @JvmStatic
        fun sendCustomDimension(screenName: String, customData: HitBuilders.ScreenViewBuilder) {
            Timber.tag("Analytics").e("$screenName, multiple dimension values")
            val current = tracker
            if (current != null) {
                current.set("&cd", screenName)
                current.send(customData.build())
            } else {
                Timber.tag("Analytics").d("Tracker is null")
            }
        }

        @JvmStatic
        fun cannotBeSavedMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun KotlinType.enhancementOrNull(): KotlinType? {
            return if (this is TypeWithEnhancement) this.enhancement else null
        }

        @JvmStatic
        fun toSegment(value: Any?): kotlinx.coroutines.internal.Segment<*> {
            // The CLOSED sentinel is compared by identity, the same test isClosed uses. Any other
            // value that is not a Segment fails the cast.
            return kotlinx.coroutines.internal.SegmentOrClosed<Nothing>(value).segment
        }

        /**
         * Moves the enhancement of origin onto this type through wrapEnhancement. If origin has no
         * enhancement, this comes back unchanged.
         */
        @JvmStatic
        fun UnwrappedType.inheritEnhancement(origin: KotlinType): UnwrappedType {
            return wrapEnhancement(origin.enhancementOrNull())
        }

        @JvmStatic
        fun isClosed(value: Any?): Boolean {
            return kotlinx.coroutines.internal.SegmentOrClosed<Nothing>(value).isClosed
        }

        /**
         * Remembers the value produced by [init] and keeps it in the saveable state registry under
         * [key], or under the composite key hash in base 36 when [key] is null or empty.
         * Bit 2 of [defaults] selects the default saver, bit 4 the default key.
         */
        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: Saver<Any?, Any>?,
            key: String?,
            init: () -> Any?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ): Any? {
            var currentSaver = saver
            // Bit 2 swaps in autoSaver(). Without it, a null saver fails the cast further down.
            if ((defaults and 2) != 0) {
                currentSaver = autoSaver()
            }
            var value: Any? = null
            var currentKey = key
            // Bit 4 clears any given key, so the key derived from the composite hash is used
            // instead.
            if ((defaults and 4) != 0) {
                currentKey = null
            }
            val keyHash = composer.compoundKeyHash
            // An empty string is treated like null. For example, a hash of 1295 becomes "zz", and
            // a hash of -36 becomes "-10".
            val finalKey = if (currentKey == null || currentKey.length == 0) keyHash.toString(36) else currentKey
            val typedSaver = currentSaver as Saver<Any?, Any>
            val registry = composer.consume(LocalSaveableStateRegistry)
            var holderValue = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // Empty marks the first composition at this spot. The value is then restored through
            // the saver from the registry under finalKey, and only if nothing was restored does
            // init() run.
            if (holderValue === empty) {
                val restored = if (registry != null) registry.consumeRestored(finalKey) else null
                val restoredValue = if (restored != null) typedSaver.restore(restored) else null
                val initial = restoredValue ?: init()
                holderValue = SaveableHolder(typedSaver, registry, finalKey, initial, inputs)
                composer.updateRememberedValue(holderValue)
            }
            val holder = holderValue as SaveableHolder<Any?>
            // This yields null when inputs differ from those stored in the holder. In that case,
            // and also when the stored value is itself null, init() runs again on the next line.
            value = holder.getValueIfInputsDidntChange(inputs)
            val result = value ?: init()
            val holderChanged = composer.changedInstance(holder)
            // The saver counts as changed when the 0x30 bits of changed equal 32. It also counts
            // as changed when the 0x70 bits xor 0x30 exceed 32 and the composer sees a new saver
            // instance. The later non-short-circuiting or makes each of the remaining changed
            // checks run on every pass.
            val invalid = ((((changed and 0x70) xor 0x30) > 32 && composer.changedInstance(typedSaver)) || (changed and 0x30) == 32) or
                holderChanged or composer.changedInstance(registry) or composer.changed(finalKey) or composer.changedInstance(result) or composer.changedInstance(inputs)
            // A second remembered slot holds the update lambda. The lambda is rebuilt only when
            // something above changed, or on the first pass.
            var effect = composer.rememberedValue()
            if (invalid || effect === empty) {
                effect = { holder.update(typedSaver, registry, finalKey, result, inputs) }
                composer.updateRememberedValue(effect)
            }
            val update = effect as () -> Unit
            // Recorded as a side effect, so the holder takes the new saver, registry, key, value
            // and inputs only once the composition is applied.
            composer.recordSideEffect(update)
            return result
        }

        @JvmStatic
        fun UnwrappedType.wrapEnhancement(enhancement: KotlinType?): UnwrappedType {
            // A TypeWithEnhancement is unwrapped to its origin first, so the enhancements do not nest. A null
            // enhancement, or one equal to this, returns this unchanged. Types other than SimpleType and
            // FlexibleType throw.
            if (this is TypeWithEnhancement) {
                return this.origin.wrapEnhancement(enhancement)
            }
            if (enhancement != null && enhancement != this) {
                return when (this) {
                    is SimpleType -> SimpleTypeWithEnhancement(this, enhancement)
                    is FlexibleType -> FlexibleTypeWithEnhancement(this, enhancement)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return this
        }
    }

    /**
     * Collapses repeated runs of stack frames, keeping at most ten consecutive copies of a run.
     */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Maps each frame to the index where it was last seen. The distance back to that index is
        // the length of a candidate repeated run.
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
                // A run that would pass the end of the array is not compared, so the frame is kept
                // as a new one.
                if (index + length <= elements.size) {
                    matched = true
                    for (offset in 0 until length) {
                        if (elements[previous + offset] != elements[index + offset]) {
                            matched = false
                            break
                        }
                    }
                    if (matched) {
                        // The first copy counts as 1, so at most ten copies in a row are kept. Any
                        // further matching runs are skipped and are not copied.
                        if (repeats < 10) {
                            System.arraycopy(elements, index, trimmed, size, length)
                            size += length
                            repeats++
                        }
                        // Moves the loop past the whole matched run. For example, with A B A B A B
                        // C the run A B matches at 2 and at 4, so the loop jumps from 2 to 4 and
                        // then to 6.
                        next = length - 1 + index
                    }
                }
            }
            // The repeat count resets only when a frame starts something new.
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
        // When nothing was dropped, as in the A B A B A B C example where size reaches 7, the
        // input array itself is returned rather than the copy.
        if (size < elements.size) {
            return result
        }
        return elements
    }

    override fun zza(): Any? {
        // The cast throws ClassCastException if p4_2.b holds anything other than an o4_2.
        return (p4_2.b.get() as o4_2).P().toInt()
    }
}
