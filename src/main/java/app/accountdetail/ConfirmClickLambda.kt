/*
 * Adapts the event callback into a no-argument click handler that always sends Continue.
 */
package app.accountdetail

import app.billing.onboard.NavigationAction

class ConfirmClickLambda(private val callback: (NavigationAction) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(NavigationAction.Continue)
    }
}
