package app.ui

import app.pending.PendingCall
import app.result.CallResult
import androidx.navigation.NavController

class LambdaWrapper(
    private val kind: Int,
    private val lambda: Any,
) : Function0<Any?> {
    /**
     * Kind 0 runs a plain lambda and kind 2 pops the NavController's back stack, both discarding the result and returning
     * Unit.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = lambda as () -> Any?
                lambda()
                Unit
            }
            1 -> {
                // Kind 1 applies the call's block to its own argument; a result that is not a
                // CallResult throws ClassCastException.
                val call = lambda as PendingCall
                @Suppress("UNCHECKED_CAST")
                val block = call.block as (Any?) -> Any?
                block(call.argument) as CallResult
            }
            else -> {
                val lambda = lambda as NavController
                lambda.popBackStack()
                Unit
            }
        }
    }
}
