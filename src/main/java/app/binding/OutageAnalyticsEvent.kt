package app.binding

/** Analytics names of outage actions (report started, report complete) and their errors. */
object OutageAnalyticsEvent {
    @JvmField val instance = this
    const val screen = "outage_action"

    enum class Action { report_outage, report_complete }
    enum class ErrorType { technical_error }

    override fun toString() = screen
}
