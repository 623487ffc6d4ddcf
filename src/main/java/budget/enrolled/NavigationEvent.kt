/*
 * Closed set of screen events; NavigationEventDispatcher maps each one to a navigation callback,
 * to nothing, or, for Unenroll, to a background job.
 */
package budget.enrolled

sealed class NavigationEvent {
    data object NavigateUp : NavigationEvent()
    data object Unenroll : NavigationEvent()
    data object NavigateNotifications : NavigationEvent()
    data object NavigateFAQs : NavigationEvent()
    data object NavigateContactUs : NavigationEvent()
    data object ReleaseDetails : NavigationEvent()
    data object BillingHistory : NavigationEvent()
    data object Help : NavigationEvent()
}
