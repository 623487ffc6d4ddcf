package ui.theme

/** An error a screen shows in its dialog; None means there is nothing to show. */
sealed class ErrorState(open val message: String) {
    data object None : ErrorState("")
    data class Message(override val message: String) : ErrorState(message)
}
