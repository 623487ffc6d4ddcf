/*
 * No-argument action that sets the held boolean state to true. Calling it again changes nothing.
 */
package app.tordalor

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetTrueAction(
    private val visibleState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.visibleState.value = true
    }
}
