/*
 * Sealed set of actions that AccountSelectActionHandler dispatches on.
 */
package accountselect

sealed class AccountSelectAction {

    data class SelectAccount(val aUID: String): AccountSelectAction()

    data object NavigateUp: AccountSelectAction()

    data object Continue: AccountSelectAction()

}
