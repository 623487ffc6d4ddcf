package app.binding

/** Analytics names of the bill screen. */
object BillAnalyticsNames {
    const val CATEGORY = "bill"

    enum class Event { view_pdf, bill_not_available }
}

object BillEvents {
    const val screen = "bill"

    enum class Event { current_pdf_not_available }
}
