/*
 * Callback that sets a Compose state flag to true, so composables reading it recompose.
 */
package app.landing

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetFlagLambda(private val flag: MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = run { flag.value = true }
}
