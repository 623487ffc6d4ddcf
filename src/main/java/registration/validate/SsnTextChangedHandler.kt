/*
 * Forwards each edited account-number text to the handler as an UpdateAccountNumber event; the
 * account field uses it as its text callback.
 */
package registration.validate

class SsnTextChangedHandler(
	val callback: ValidationEventHandler,
) : (String) -> Unit {
    override fun invoke(it: String) {
        callback.onEvent(ValidationEvent.UpdateAccountNumber(it))
    }
}
