package com.draratix.mobile.ui.billing.budget

import androidx.lifecycle.ViewModel
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

/** The Budget Billing flow's shared state: the account's details and its budget billing info, read from the launch extras. */
@HiltViewModel(assistedFactory = BudgetBillingViewModel.Factory::class)
class BudgetBillingViewModel @AssistedInject constructor(
    @Assisted val accountDetails: AccountDetails,
    @Assisted val budgetInfo: BudgetBillingInfo?,
) : ViewModel(), BudgetState {

    enum class EnrollmentStatus { Eligible, Ineligible, Enrolled }

    override val budgetDetails: AccountDetails get() = accountDetails
    override val accountGroup: BudgetBillingInfo? get() = budgetInfo

    @AssistedFactory
    interface Factory {
        fun create(accountDetails: AccountDetails, budgetInfo: BudgetBillingInfo?): BudgetBillingViewModel
    }
}
