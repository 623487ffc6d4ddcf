package com.draratix.mobile.ui.billing.budget

import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo

/** What every Budget Billing screen reads: the account's details and its budget billing info. */
interface BudgetState {
    val budgetDetails: AccountDetails
    val accountGroup: BudgetBillingInfo?
}

/** What the Budget Billing screens may do to the flow as a whole: close it. */
typealias BudgetActions = FinishActivityAction
