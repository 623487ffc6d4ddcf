package registration.validate

import K.C0_2

/**
 * Keyboard Go on the SSN field submits the whole form with Continue.
 */
class ZipFieldSelectedHandler(
	val callback: ValidationEventHandler,
) : (C0_2) -> Unit {
    override fun invoke(it: C0_2) {
        callback.onEvent(ValidationEvent.Continue)
    }
}
