package app.binding

/** Analytics categories and events of the move stop-date screen (signed in / local data). */
object ScreenTracking {
    enum class ScreenEvent { account_changed }
}

object ActionTracking {
    enum class ActionEvent { account_changed }
}
