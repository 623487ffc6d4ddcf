package app.billing.nav

import kotlinx.serialization.Serializable

/**
 * Type-safe routes of the unauthenticated and budget-billing graphs, with the arguments their
 * destinations read through toRoute.
 */
@Serializable
sealed class Screen {
    @Serializable data object Splash : Screen()
    @Serializable data class Landing(val guid: String? = null) : Screen()
    @Serializable data object Maintenance : Screen()
    @Serializable data object GuestMenu : Screen()
    @Serializable data object ContactUs : Screen()
    @Serializable data object News : Screen()
    @Serializable data object Terms : Screen()
    @Serializable data object RegistrationLanding : Screen()
    @Serializable data object RegistrationValidate : Screen()
    @Serializable data object RegistrationPicker : Screen()
    @Serializable data object GuestOutageMap : Screen()
    @Serializable data object GuestStreetlightMap : Screen()
    @Serializable data class GuestOutageValidate(val isReport: Boolean? = null) : Screen()
    @Serializable data class GuestOutagePicker(val isReport: Boolean? = null) : Screen()
    @Serializable data object GuestOutageStatus : Screen()
    @Serializable data object GuestOutageReport : Screen()
    @Serializable data object GuestStartService : Screen()
    @Serializable data object GuestMoveService : Screen()
    @Serializable data object BillingVideos : Screen()
    @Serializable data object BudgetBillOnboardingLanding : Screen()
    @Serializable data object BudgetBillOnboardingInfo : Screen()
    @Serializable data object BudgetBillIneligible : Screen()
    @Serializable data object BudgetBillEnrolled : Screen()
    @Serializable data object BudgetBillConfirmation : Screen()
    @Serializable data object BudgetBillError : Screen()
    @Serializable data object BudgetBillFAQ : Screen()
    @Serializable data class NotificationPreferences(val showPayments: Boolean = false) : Screen()
    @Serializable data object Payment : Screen()
}
