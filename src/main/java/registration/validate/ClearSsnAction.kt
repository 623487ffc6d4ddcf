/*
 * Sends ValidateSsn to the handler when the phone form's SSN field loses focus.
 */
package registration.validate

class ClearSsnAction(
	val callback: ValidationEventHandler,
) : () -> Unit {
    override fun invoke() = callback.onEvent(ValidationEvent.ValidateSsn)
}
