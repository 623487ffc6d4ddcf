/*
 * Keeps only the digits of typed phone text, capped at ten, and emits UpdatePhoneNumber; for
 * example, "(555) 123-45678" becomes "5551234567".
 */
package app.outage.validate

class PhoneNumberInputHandler(private val onEvent: (DialogEvent) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) = onEvent(
        DialogEvent.UpdatePhoneNumber(
            value.filter { it.isDigit() }.take(10)
        )
    )
}
