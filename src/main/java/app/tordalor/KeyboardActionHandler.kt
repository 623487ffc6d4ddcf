/*
 * Two-mode function object. Mode 0 acts as a keyboard action: it reads the string state held in
 * second and passes it to the callback held in first. Any other mode acts as a disposable-effect
 * body: it adds second to the transitions list of the Transition held in first, and returns a
 * disposable that removes it again.
 */
package app.tordalor

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.core.Transition

class KeyboardActionHandler(
    private val first: Any?,
    private val mode: Int,
    private val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any {
        when (mode) {
            0 -> {
                val arg = v as KeyboardActionScope
                val text = (second as MutableState<String>).value
                (first as (String) -> Unit).invoke(text)
                return Unit
            }

            else -> {
                val arg = v as DisposableEffectScope
                val req = first as Transition<*>
                (req.transitions as MutableList<Transition<*>>).add(second as Transition<*>)
                return arg.onDispose { (req.transitions as MutableList<Transition<*>>).remove(second) }
            }
        }
    }
}
