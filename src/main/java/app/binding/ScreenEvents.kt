package app.binding

/** Analytics names of the billing history screen. */
object ScreenEvents {
    const val CATEGORY = "billing_history"

    enum class Action { history_view_pdf }
}
