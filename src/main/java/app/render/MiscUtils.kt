/*
 * Collects small helpers: comma-separated "?" lists, observable property factories that copy their
 * id arrays, a comparison of Longs holding a float in their high half, an HTTP method check,
 * configuration-aware string resources and class lookup without initialization; the class itself
 * supplies a value read from B5_2.b.
 */
package app.render

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.account.ListenerHostViewModel
import app.account.ObservableViewModel
import app.binding.ChangeNotifyingProperty
import app.binding.ObservedProperty
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.E5_2
import kotlin.math.sign
import kotlin.properties.ObservableProperty
import supply.ValueSupplier

public class MiscUtils : ValueSupplier {
	override fun get(): Any? {
		return (B5_2.b.get() as E5_2).g()
	}

    public companion object {
        /**
         * A count of 3 appends "?,?,?"; zero or a negative count appends nothing.
         */
        public fun appendPlaceholders(count: Int, out: StringBuilder) {
            for (i in 0..<count) {
                out.append("?")
                if (i < count - 1) {
                    out.append(",")
                }
            }
        }

        /**
         * clearIds is copied, so later edits to the caller's array do not reach the property.
         */
        public fun <T> createDescriptor(observable: ObservableViewModel, onChange: ((T) -> Unit)?, parent: T, clearIds: IntArray) =
            ChangeNotifyingProperty(observable, onChange, parent, clearIds.copyOf(clearIds.size))

        /**
         * Renamed on the JVM because a vararg Int parameter compiles to int[], which would clash
         * with the IntArray overload.
         */
        @JvmName("createDescriptorIds")
        public fun <T> createDescriptor(observable: ObservableViewModel, onChange: ((T) -> Unit)?, parent: T, vararg clearIds: Int) =
            createDescriptor(observable, onChange, parent, clearIds)

        public fun <T> observableProperty(observable: ObservableViewModel, onChange: ((T) -> Unit)?, parent: T, clearIds: IntArray) =
            createDescriptor(observable, onChange, parent, clearIds)

        /**
         * rules defaults to an empty array and is copied like clearIds.
         */
        public fun <T> createCachedValue(host: ListenerHostViewModel, value: T, rules: IntArray = IntArray(0)): ObservableProperty<T> =
            ObservedProperty(value, host, rules.copyOf(rules.size), null)

        /**
         * A zero low 32 bits marks a value unspecified, and unspecified sorts after specified;
         * otherwise the high 32 bits are compared as floats, e.g. 2.0f against 1.5f gives 1. A NaN
         * difference yields 0.
         */
        public fun compareFloatPairs(thisValue: Long, other: Long): Int {
            val c0 = (thisValue and 0xFFFFFFFF).toInt()
            val c1 = (other and 0xFFFFFFFF).toInt()
            val thisIsUnspecified = c0 == 0
            val otherIsUnspecified = c1 == 0

            if (thisIsUnspecified != otherIsUnspecified) {
                return if (thisIsUnspecified) 1 else -1
            }

            val diff0 = thisValue shr 32
            val diff1 = other shr 32
            return sign(Float.fromBits(diff0.toInt()) - Float.fromBits(diff1.toInt())).toInt()
        }

        /**
         * Case-sensitive: "get" in lower case counts as non-cacheable.
         */
        public fun isNonCacheableMethod(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        @Composable
        public fun stringResource(id: Int): String {
            // read so the text is refreshed when the configuration changes
            LocalConfiguration.current
            return LocalContext.current.resources.getString(id)
        }

        @Composable
        public fun formattedStringResource(id: Int, vararg args: Any?): String {
            LocalConfiguration.current
            return LocalContext.current.resources.getString(id, *args)
        }

        /**
         * initialize is false, so static initializers do not run; only ClassNotFoundException
         * becomes null, while other linkage errors propagate.
         */
        public fun loadClassOrNull(classLoader: ClassLoader?, name: String): Class<*>? {
            return try {
                Class.forName(name, false, classLoader)
            }
            catch (e: ClassNotFoundException) {
                return null
            }
        }
    }
}
