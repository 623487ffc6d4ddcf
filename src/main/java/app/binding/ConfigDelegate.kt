/*
 * Each read starts a non-forced background refresh, then returns the supplier's current value
 * without waiting.
 */
package app.binding

import kotlin.concurrent.thread
import kotlin.reflect.KProperty

class ConfigDelegate<T>(private val value: () -> T) {
    operator fun getValue(thisRef: RemoteConfig, property: KProperty<*>): T {
        val refreshTask = RefreshTask(force = false)
        thread(block = refreshTask)
        return value()
    }
}
