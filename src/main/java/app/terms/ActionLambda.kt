package app.terms

import android.view.inputmethod.BaseInputConnection

// Kind 0 runs the wrapped action; any other kind opens an input connection on the holder's view.
class ActionLambda(
    private val kind: Int,
    private val target: Any,
) : () -> Any {
    /**
     * Returns Unit for kind 0, otherwise the new connection.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as () -> Any).invoke()
            Unit
        }
        else -> BaseInputConnection((target as InputHolder).view, false)
    }
}
