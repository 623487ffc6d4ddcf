/*
 * Declares the budget billing navigation graph and chooses its first screen from the view model's
 * enrollment data. The view model is read once when the graph is built, which also triggers its
 * lazy creation. That one instance, a single finish action and the nav controller are handed to
 * the destinations that need them. Seven screens are composables, and three routes launch other
 * activities.
 */
package com.draratix.mobile.ui.billing.budget

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.activity
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.billing.nav.BudgetChartDestination
import app.billing.nav.BudgetDetailsDestination
import app.billing.nav.BudgetHelpDestination
import app.billing.nav.BudgetOverviewDestination
import app.billing.nav.BudgetScreenDestination
import app.billing.nav.BudgetSettingsDestination
import app.billing.nav.GraphRoute
import app.billing.nav.OpcoComposable
import app.billing.nav.Screen
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity
import com.draratix.mobile.ui.more.contact_us.ContactUsActivity

class BudgetNavGraph(
    private val navController: NavHostController,
    private val activity: BudgetBillingActivity
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graph: NavGraphBuilder) {
        val viewModel = activity.viewModel
        val finishAction = FinishActivityAction(activity)
        val accountDetails = viewModel.accountDetails
        // Enrollment is checked first; otherwise eligibility decides, unless the budget info
        // carries ineligibility code 0317. Example: not enrolled and budget info null gives a null
        // code, which differs from 0317, so isBudgetEligible chooses between Eligible and
        // Ineligible.
        val enrollmentStatus = when {
            accountDetails.isBudgetEnrolled -> BudgetBillingViewModel.EnrollmentStatus.Enrolled
            viewModel.budgetInfo?.ineligibilityCode != "0317" -> {
                if (accountDetails.isBudgetEligible) {
                    BudgetBillingViewModel.EnrollmentStatus.Eligible
                } else {
                    BudgetBillingViewModel.EnrollmentStatus.Ineligible
                }
            }
            // Code 0317 is treated as already enrolled
            else -> BudgetBillingViewModel.EnrollmentStatus.Enrolled
        }
        // Each status maps to one start screen; FAQ, onboarding info, confirmation and error are
        // never chosen as the start.
        val startDestination = when (enrollmentStatus) {
            BudgetBillingViewModel.EnrollmentStatus.Eligible -> Screen.BudgetBillOnboardingLanding
            BudgetBillingViewModel.EnrollmentStatus.Ineligible -> Screen.BudgetBillIneligible
            BudgetBillingViewModel.EnrollmentStatus.Enrolled -> Screen.BudgetBillEnrolled
        }
        graph.navigation<GraphRoute.BudgetBilling>(startDestination = startDestination) {
            // Each content lambda builds its destination object and calls it with the animated
            // content scope and the back stack entry; this FAQ entry passes only the back stack
            // entry.
            composable<Screen.BudgetBillFAQ>(
                content = { OpcoComposable(navController).apply { invoke(it) } }
            )
            composable<Screen.BudgetBillOnboardingLanding>(
                content = { BudgetSettingsDestination(finishAction, navController)(this, it) }
            )
            composable<Screen.BudgetBillOnboardingInfo>(
                content = { BudgetScreenDestination(viewModel, navController)(this, it) }
            )
            composable<Screen.BudgetBillEnrolled>(
                content = { BudgetDetailsDestination(viewModel, finishAction, navController)(this, it) }
            )
            composable<Screen.BudgetBillConfirmation>(
                content = { BudgetOverviewDestination(viewModel, finishAction)(this, it) }
            )
            composable<Screen.BudgetBillIneligible>(
                content = { BudgetChartDestination(viewModel, finishAction, navController)(this, it) }
            )
            composable<Screen.BudgetBillError>(
                content = { BudgetHelpDestination(navController)(this, it) }
            )
            // Navigating to these routes launches the named activity instead of composing a
            // screen.
            activity<Screen.NotificationPreferences> {
                activityClass = AlertPreferencesActivity::class
            }
            activity<Screen.Payment> {
                activityClass = NewPaymentActivity::class
            }
            activity<Screen.ContactUs> {
                activityClass = ContactUsActivity::class
            }
        }
    }
}
