/*
 * Hosts the budget billing flow as a Compose navigation graph. Hilt creates the view model lazily,
 * using a creation callback that builds it from the launching intent. BudgetNavGraph then reads
 * the view model to pick the start screen.
 */
package com.draratix.mobile.ui.billing.budget

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.activity.BaseInjectActivity
import app.billing.nav.GraphRoute
import dagger.hilt.android.lifecycle.withCreationCallback

class BudgetBillingActivity : BaseInjectActivity() {
    val viewModel: BudgetBillingViewModel by viewModels(
        extrasProducer = ViewModelFactoryCreator(this)
    )

    private class ViewModelFactoryCreator(private val activity: BudgetBillingActivity) : Function0<CreationExtras> {
        // Adds BudgetIntentArgs to the default extras as the Hilt creation callback, so the
        // assisted factory receives the intent data.
        override fun invoke(): CreationExtras =
            activity.defaultViewModelCreationExtras.withCreationCallback(BudgetIntentArgs(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            NavHost(navController, GraphRoute.BudgetBilling, builder = BudgetNavGraph(navController, this))
        }
    }
}
