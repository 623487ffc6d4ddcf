/*
 * Sends ValidateAccountNumber to the handler when the account-number field loses focus.
 */
package registration.validate

class ToggleSsnAction(
    val callback: ValidationEventHandler,
) : () -> Unit {
    override fun invoke() = callback.onEvent(ValidationEvent.ValidateAccountNumber)
}
