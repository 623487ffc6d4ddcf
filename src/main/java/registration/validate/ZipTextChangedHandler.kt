/*
 * Forwards each edited ZIP text to the handler as an UpdateZip event.
 */
package registration.validate

class ZipTextChangedHandler(
	val callback: ValidationEventHandler,
) : (String) -> Unit {
    override fun invoke(it: String) {
        callback.onEvent(ValidationEvent.UpdateZip(it))
    }
}
