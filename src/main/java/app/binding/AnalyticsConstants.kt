package app.binding

/** Categories and event names of the home and usage cards. */
object AnalyticsConstants {
    @JvmField val CATEGORY: String = "CATEGORY"
    @JvmField val SCREEN_NAME: String = "SCREEN_NAME"
    @JvmField val category: String = "category"

    enum class Action { promo_cta }

    enum class ActionEvent { account_changed, calendar, complete_resolved, complete_unresolved, exit, finaled, pending_disconnect, submit }

    enum class ErrorEvent { api_error }

    enum class Event { projected_bill_electric_press, projected_bill_gas_press, projected_card_header, usage_electric_press, usage_gas_press }

    enum class EventName { outage_card_header, outage_cta }

    enum class Events { urgent_message_press }
}
