package app.tordalor

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import z.A0_2
import z.v0_2

/**
 * One class serves two roles chosen by mode; first and second must have the types that branch
 * casts to, or invoke throws ClassCastException.
 */
class KeyboardActionHandler(
    private val first: Any?,
    private val mode: Int,
    private val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any {
        when (mode) {
            0 -> {
                val arg = v as KeyboardActionScope
                // Reads the state when the action fires, so the latest typed text is submitted.
                val text = (second as MutableState<String>).value
                (first as (String) -> Unit).invoke(text)
                return Unit
            }

            else -> {
                val arg = v as DisposableEffectScope
                val req = first as v0_2
                // Registers second with first before returning the result built from both.
                req.j.add(second as v0_2)
                return A0_2(req, second as v0_2)
            }
        }
    }
}
