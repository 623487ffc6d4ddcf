/*
 * Finishes the budget activity; invoke, finish and perform all do the same.
 */
package com.draratix.mobile.ui.billing.budget

class FinishActivityAction(private val activity: BudgetBillingActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }

    fun finish() = invoke()

    fun perform() = invoke()
}
