package common

/** Analytics category and events of the (older) Budget Billing screen. */
object BillingAnalyticsEvents {
    enum class Event { enroll_complete, unenroll_complete, network_submit_error }
}
