/*
 * Sends ValidateZip to the handler; the switcher's ZIP field runs it when it loses focus.
 */
package registration.validate

class SsnFieldClearAction(
	val callback: ValidationEventHandler,
) : () -> Unit {
    override fun invoke() = callback.onEvent(ValidationEvent.ValidateZip)
}
