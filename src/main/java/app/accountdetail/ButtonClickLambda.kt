/*
 * Adapts the event callback into a no-argument click handler that always sends NavigateUp.
 */
package app.accountdetail

import app.billing.onboard.NavigationAction

class ButtonClickLambda(private val callback: (NavigationAction) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(NavigationAction.NavigateUp)
    }
}
