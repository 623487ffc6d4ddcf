package app.binding

/** Analytics names of the alert preferences screen's actions. */
object AlertsAnalytics {
    const val screen = "alert_preferences"

    enum class Event {
        days_before_due_press, english, spanish, bill_enroll_push_cancel, bill_enroll_push_continue, bill_unenroll_push_continue
    }

    override fun toString() = screen
}
