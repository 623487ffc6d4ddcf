package app.binding

/** Analytics category and steps of the registration flow. */
object RegistrationAnalytics {
    const val CATEGORY = "registration"
    enum class Step { complete }
}

/** Analytics category and events of the signed-in move screens. */
object MoveAnalytics {
    const val CATEGORY = "move_service"
    enum class Event { submit_error }
}

/** Analytics category and events of the local-data move screens. */
object LocalMoveAnalytics {
    const val CATEGORY = "local_move_service"
    enum class Event { submit_error }
}
