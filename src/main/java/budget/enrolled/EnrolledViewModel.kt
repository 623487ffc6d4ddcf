/*
 * View model for the enrolled budget billing screen. It holds the account detail, optional billing
 * info and two navigation actions given at creation, keeps a loading flag, and turns that flag
 * into a StateFlow of view states through AccountDetailsFlow. Navigation events go through a
 * NavigationEventDispatcher built on each call.
 */
package budget.enrolled

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.nav.NavigateToAlertsAction
import app.billing.nav.NavigateToLoginAction
import app.billing.nav.NavigateToNotificationsAction
import app.billing.nav.NavigateToSettingsAction
import app.billing.nav.NavigateToProfileAction
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo
import app.data.BudgetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class EnrolledViewModel(
    val accountDetail: AccountDetails,
    val billingInfo: BudgetBillingInfo?,
    var accountAddress: NavigateToAlertsAction,
    var budgetSettings: NavigateToProfileAction,
    val repository: BudgetRepository,
) : ViewModel() {
    /**
     * The only flow fed to AccountDetailsFlow, so setting it produces a new state carrying the new
     * loading value.
     */
    val loadingState = MutableStateFlow(false)

    /**
     * Shared in viewModelScope: the upstream starts with the first collector and stops 5 seconds
     * after the last one leaves; before the first state is built, collectors see DEFAULT.
     */
    val uiState: StateFlow<BudgetEnrolledViewState> =
        AccountDetailsFlow(arrayOf<Flow<Boolean>>(loadingState), this)
            .stateIn(this.viewModelScope, SharingStarted.WhileSubscribed(5000), BudgetEnrolledViewState.DEFAULT)

    /**
     * Another name for uiState; both return the same flow.
     */
    val uiVerifiedState: StateFlow<BudgetEnrolledViewState> get() = uiState

    /** Routes a screen event to the given navigation callbacks, or to the unenroll job. */
    fun onNavigationEvent(
        event: NavigationEvent,
        navigateUp: () -> Unit,
        contactUs: NavigateToSettingsAction?,
        faqs: NavigateToNotificationsAction?,
        notifications: NavigateToLoginAction?,
    ) = NavigationEventDispatcher(
        navigateUp, contactUs ?: NavigateToSettingsAction {}, faqs ?: NavigateToNotificationsAction {},
        notifications ?: NavigateToLoginAction {}, this
    )(event)

    /**
     * create takes every constructor value except the repository, so each implementation has to
     * supply that itself.
     */
    interface EnrolledViewModelFactory {
        fun create(
            accountDetail: AccountDetails,
            billingInfo: BudgetBillingInfo?,
            accountAddress: NavigateToAlertsAction,
            budgetSettings: NavigateToProfileAction,
        ): EnrolledViewModel
    }
}
