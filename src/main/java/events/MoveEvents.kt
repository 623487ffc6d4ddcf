package events

/** Analytics events of the signed-in move flow. */
object AuthenticatedMoveEvents {
    enum class Action { exit, submit }
    enum class ErrorType { api_error }
}

/** Analytics events of the guest move flow. */
object UnauthenticatedMoveEvents {
    enum class Action { exit, submit }
    enum class ErrorType { api_error }
}
