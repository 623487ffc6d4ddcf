/*
 * Holds an optional confirmation number, which is null when none is given.
 */
package app.confirmation

data class ConfirmationResponse(
    val confirmationNumber: String? = null
)
