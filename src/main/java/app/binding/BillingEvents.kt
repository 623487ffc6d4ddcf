package app.binding

/** Analytics names of the billing and budget-billing events. */
object BillingEvents {
    enum class Event { billing_videos }

    enum class Budget { begin }
}
