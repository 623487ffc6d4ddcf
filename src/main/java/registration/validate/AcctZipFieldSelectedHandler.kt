package registration.validate

import K.C0_2

/**
 * Keyboard Go on the ZIP field submits the whole form with Continue.
 */
class AcctZipFieldSelectedHandler(
	val callback: ValidationEventHandler,
) : (C0_2) -> Unit {
    override fun invoke(it: C0_2) {
        callback.onEvent(ValidationEvent.Continue)
    }
}
