package app.binding

/** Analytics events of the move and stop service screens. */
object ServiceAnalyticsEvents {
    enum class Event { commercial, complete_resolved, complete_unresolved }
}

object UnauthServiceAnalyticsEvents {
    enum class Event { commercial, complete_resolved, complete_unresolved }
}

object ServiceEvents {
    const val CATEGORY = "stop_service"
    enum class ActionEvent { commercial }
}

object MoveFlowEvents {
    enum class Event { calendar_stop_date }
}

object StopFlowEvents {
    enum class Event { calendar_stop_date }
}

object LocalMoveEvent {
    enum class Status { finaled }
}

object AccountMoveEvent {
    enum class Status { finaled }
}
