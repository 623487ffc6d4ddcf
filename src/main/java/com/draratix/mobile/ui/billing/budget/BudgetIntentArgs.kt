/*
 * Builds the budget billing view model from the activity's intent extras, passing account details
 * and budget info to the assisted factory.
 */
package com.draratix.mobile.ui.billing.budget

import android.os.Build
import android.os.Parcelable
import app.activity.AccountDetailsReader
import app.activity.BudgetInfoReader
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo

class BudgetIntentArgs(private val activity: BudgetBillingActivity) : Function1<BudgetBillingViewModel.Factory, BudgetBillingViewModel> {
    override fun invoke(factory: BudgetBillingViewModel.Factory): BudgetBillingViewModel {
        val accountDetails = activity.intent?.let {
            // API 33 and above go through the reader helpers; older versions use the deprecated
            // untyped extras getters.
            if (Build.VERSION.SDK_INT >= 33) {
                AccountDetailsReader.getAccountDetails(it) as? AccountDetails
            } else {
                it.getSerializableExtra("ACCOUNT_DETAILS") as? AccountDetails
            }
        } ?: AccountDetails()
        val budgetInfo = activity.intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                BudgetInfoReader.getBudgetInfo(it) as? BudgetBillingInfo
            } else {
                it.getParcelableExtra<Parcelable>("BUDGET_INFO") as? BudgetBillingInfo
            }
        }
        return factory.create(accountDetails, budgetInfo)
    }
}
