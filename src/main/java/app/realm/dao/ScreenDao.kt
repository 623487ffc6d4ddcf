package app.realm.dao

/** The SDK's screen store (ScreenTracker); its queries are extension functions in this package. */
interface ScreenDao
