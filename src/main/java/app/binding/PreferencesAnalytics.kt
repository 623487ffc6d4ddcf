package app.binding

/** Analytics names of saving the alert preferences. */
object PreferencesAnalytics {
    const val screen = "preferences"

    enum class Event { alert_preferences_start }

    override fun toString() = screen
}
