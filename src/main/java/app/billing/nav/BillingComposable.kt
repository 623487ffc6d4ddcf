/*
 * Hosts the footer screen with two callbacks. One pops the back stack up to and including
 * RegistrationLanding. The other logs the budget-begin event and then opens the registration
 * validation screen.
 */
package app.billing.nav

import analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.binding.BillingEvents
import app.ui.footer.FooterScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class BillingComposable(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        FooterScreen(
            navigateUpToRegistration = {
                navController.popBackStack<Screen.RegistrationLanding>(inclusive = true)
            },
            budgetBegin = {
                Analytics.logEvent(BillingEvents.Budget.begin)
                navController.navigate(Screen.RegistrationValidate)
            },
        )
    }
}
