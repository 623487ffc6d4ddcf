/*
 * Forwards each edited SSN text to the handler as an UpdateSsn event.
 */
package registration.validate

class AcctSsnTextChangedHandler(
	val callback: ValidationEventHandler,
) : (String) -> Unit {
    override fun invoke(it: String) {
        callback.onEvent(ValidationEvent.UpdateSsn(it))
    }
}
