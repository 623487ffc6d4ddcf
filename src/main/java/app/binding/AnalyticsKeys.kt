package app.binding

/** Flow and timing keys of the signed-in journeys. */
object AnalyticsKeys {
    @JvmField val homeProfileNetworkComplete: String = "homeProfileNetworkComplete"
    @JvmField val initialAuthenticatedScreenStart: String = "initialAuthenticatedScreenStart"
    @JvmField val makePaymentNext: String = "makePaymentNext"
    @JvmField val makePaymentStart: String = "makePaymentStart"
    @JvmField val paperlessEBillNetworkComplete: String = "paperlessEBillNetworkComplete"
    @JvmField val paperlessEBillStart: String = "paperlessEBillStart"
    @JvmField val paperlessEBillSubmit: String = "paperlessEBillSubmit"
    @JvmField val paymentNetworkComplete: String = "paymentNetworkComplete"
    @JvmField val reportOutageNetworkComplete: String = "reportOutageNetworkComplete"
    @JvmField val reportOutageStart: String = "reportOutageStart"
    @JvmField val reportOutageSubmit: String = "reportOutageSubmit"
    @JvmField val reviewPaymentSubmit: String = "reviewPaymentSubmit"

    enum class Action { submit }

    enum class ConfirmationChannel { both, email, none, text }
}
