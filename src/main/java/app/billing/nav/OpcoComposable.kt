/*
 * Hosts the billing FAQ screen with a back callback that pops one back stack entry. The brand
 * comes from BuildConfig.OPCO, so it is fixed at build time.
 */
package app.billing.nav

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.base.BuildConfig
import billingfaq.BillingFaqScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class OpcoComposable(
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        BillingFaqScreen(
            popBack = {
                navController.popBackStack()
            },
            brand = BuildConfig.OPCO
        )
    }
}
