package app.binding

/** Analytics names of the payment, autopay and home-personalization screens. */
object AnalyticsNames {
    const val CATEGORY = "payment"
    const val PAYMENT = "payment"
    const val payment = "payment"
    const val reviewPaymentSubmit = "review_payment_submit"

    enum class Event { switch_payment_method, view_terms, autopay, view_pdf }
    enum class Action { switch_payment_method, cancel }
    enum class PaymentStatus { bank_complete, card_complete }
}

object PaymentAnalytics {
    enum class Action { submit }
    enum class ReceiptOption { both, email, text, none }
}

object AutoPayAnalytics {
    const val CATEGORY = "autopay"

    enum class Action { modify_complete, modify_start }
}

object AnalyticsConstants2 {
    const val tracker = "home"

    enum class Event { bill_choose_default_payment_method, personalize_banner, personalize_complete, personalize_restore, usage_card_header, usage_cta }
}

object ErrorEvents {
    const val screen = "error"

    enum class Category { network_submit_error }
}

object HomeAnalytics {
    const val SCREEN = "home"

    enum class Event { personalize_button }
}

object LookupAnalytics {
    const val SCREEN = "account_lookup"

    enum class Event { resend_code_cta }
}
