/*
 * Wraps navigation to the budget bill onboarding info screen as a no-argument callback bound to
 * one NavController.
 */
package app.billing.nav

import androidx.navigation.NavController

class NavigateToOnboardingInfoAction(
    private val navController: NavController
) : Function0<Unit?> {

    override fun invoke() {
        navController.navigate(Screen.BudgetBillOnboardingInfo)
    }
}
