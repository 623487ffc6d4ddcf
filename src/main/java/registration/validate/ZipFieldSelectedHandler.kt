/*
 * Keyboard-action callback that ignores its scope and sends Continue; the switcher's SSN field
 * uses it as its Go action.
 */
package registration.validate

import androidx.compose.foundation.text.KeyboardActionScope

class ZipFieldSelectedHandler(
	val callback: ValidationEventHandler,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        callback.onEvent(ValidationEvent.Continue)
    }
}
