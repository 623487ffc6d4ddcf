package app.binding

/** Analytics category and events of saving alert preferences. */
object AlertEvents {
    const val CATEGORY = "alerts"

    enum class Event { alert_preferences_complete }
}
