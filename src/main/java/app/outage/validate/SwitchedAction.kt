/*
 * Parameterless callback whose behavior depends on kind: 0 sets a Boolean state to false, 1 calls
 * a lambda and returns true, and any other value pops a NavController's back stack. The target
 * must be of the type its kind casts to.
 */
package app.outage.validate

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class SwitchedAction(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke() = when (kind) {
        0 -> {
            (target as MutableState<Boolean>).value = false
            Unit
        }

        1 -> {
            (target as () -> Unit)()
            true
        }

        else -> {
            (target as NavController).popBackStack()
            Unit
        }
    }
}
