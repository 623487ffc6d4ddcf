package app.ui

/** What an info dialog runs when its confirm button is pressed. */
typealias ConfirmCallback = () -> Unit
