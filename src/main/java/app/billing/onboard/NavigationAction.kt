/*
 * The two actions SubmitActionCoroutine can run.
 */
package app.billing.onboard

sealed class NavigationAction {
    data object NavigateUp : NavigationAction()
    data object Continue : NavigationAction()
}
