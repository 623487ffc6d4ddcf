/*
 * Maps each NavigationEvent to one action: the four navigation events call their own callbacks,
 * Help reuses the FAQ callback, ReleaseDetails and BillingHistory do nothing, and any other event
 * launches SubmitActionJob.
 */
package budget.enrolled

import androidx.lifecycle.viewModelScope
import app.billing.nav.NavigateToLoginAction
import app.billing.nav.NavigateToNotificationsAction
import app.billing.nav.NavigateToSettingsAction
import kotlinx.coroutines.launch

internal class NavigationEventDispatcher(
    private val onNavigateUp: () -> Unit,
    private val onNavigateContactUs: NavigateToSettingsAction,
    private val onNavigateFaqs: NavigateToNotificationsAction,
    private val onNavigateNotifications: NavigateToLoginAction,
    private val viewModel: EnrolledViewModel,
) : (NavigationEvent) -> Unit {
    override operator fun invoke(event: NavigationEvent) {
        when (event) {
            NavigationEvent.NavigateUp -> onNavigateUp()
            NavigationEvent.NavigateContactUs -> onNavigateContactUs.navigate()
            NavigationEvent.NavigateFAQs -> onNavigateFaqs.navigate()
            NavigationEvent.NavigateNotifications -> onNavigateNotifications.navigate()
            NavigationEvent.Help -> onNavigateFaqs.navigate()
            // These two are ignored. Only Unenroll reaches the else branch below, which runs
            // SubmitActionJob in viewModelScope, so the job is cancelled when the view model is
            // cleared.
            NavigationEvent.ReleaseDetails, NavigationEvent.BillingHistory -> {}
            else -> viewModel.viewModelScope.launch { SubmitActionJob(viewModel, event).make() }
        }
    }
}
