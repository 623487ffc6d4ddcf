/*
 * Keeps the onboarding screen's enrolling flag and publishes it, with the average monthly bill, as
 * a view state stream built by BudgetViewStateFlow. SubmitActionCoroutine reads the two navigation
 * actions and enrollUseCase from here and flips enrollingState around the enrollment call.
 * Instances come from the assisted Factory, which supplies the navigation actions and bill info,
 * while the use case is injected.
 */
package app.billing.onboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.nav.NavigateToDetailsAction
import app.billing.nav.NavigateToHistoryAction
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import usecase.EnrollBudgetBillingUseCase

class BudgetBillingOnboardViewModel @AssistedInject constructor(
    @Assisted var billingRepository: NavigateToDetailsAction,
    @Assisted var navigator: NavigateToHistoryAction,
    @Assisted accountDetail: AccountDetails,
    @Assisted val monthlyBill: BudgetBillingInfo?,
    val enrollUseCase: EnrollBudgetBillingUseCase
) : ViewModel() {

    /**
     * Written by SubmitActionCoroutine: true while the enrollment call runs, false once it
     * returns.
     */
    val enrollingState = MutableStateFlow(false)

    /**
     * Emits DEFAULT until the combined flow produces its first value, and keeps the upstream alive
     * for 5000 ms after the last subscriber leaves, so a quick resubscribe reuses it.
     */
    val viewState: StateFlow<BudgetBillingOnboardViewState> = BudgetViewStateFlow(
        arrayOf(
            enrollingState
        ),
        this
    )
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            BudgetBillingOnboardViewState.DEFAULT
        )

    @AssistedFactory
    interface Factory {
        fun create(
            billingRepository: NavigateToDetailsAction,
            navigator: NavigateToHistoryAction,
            accountDetail: AccountDetails,
            monthlyBill: BudgetBillingInfo?
        ): BudgetBillingOnboardViewModel
    }
}
