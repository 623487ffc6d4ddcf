package app.binding

/** Analytics names of the account activity (billing history) screens' actions. */
object TrackingEvents {
    const val screen = "account_activity"

    enum class HistoryEvent {
        history_view_more_upcoming_header, history_view_more_past_header, history_view_more_past_row
    }

    enum class BillEvent { past, past_pdf_not_available }

    override fun toString() = screen
}
