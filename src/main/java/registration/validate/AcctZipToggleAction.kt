/*
 * Sends ValidateSsn to the handler; the switcher's SSN field runs it when it loses focus.
 */
package registration.validate

class AcctZipToggleAction(
    val callback: ValidationEventHandler,
) : () -> Unit {
    override fun invoke() = callback.onEvent(ValidationEvent.ValidateSsn)
}
