/*
 * No-argument action that reads the string state at call time and passes its current value to the
 * callback.
 */
package app.tordalor

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class TextValueCallback(
    private val onValueChange: (String) -> Unit,
    private val textState: MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val raw = this.textState.value
        this.onValueChange.invoke(raw)
    }
}
