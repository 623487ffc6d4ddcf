/*
 * Wraps a FinishActivityAction as a no-argument function, so it can be passed as a plain callback
 * that calls perform().
 */
package app.billing.nav

import com.draratix.mobile.ui.billing.budget.FinishActivityAction

class BudgetEnterAction(
    private val budgetAction: FinishActivityAction
) : Function0<Unit?> {

    override fun invoke() {
        budgetAction.perform()
    }
}
