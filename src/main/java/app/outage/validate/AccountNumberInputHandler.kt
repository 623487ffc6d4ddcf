/*
 * Strips every non-digit from typed account text, keeps at most ServiceConfig.serviceVersion
 * characters, and forwards the result as an UpdateAccountNumber event.
 */
package app.outage.validate

import app.config.service.ServiceConfig

class AccountNumberInputHandler(private val onEvent: (DialogEvent) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) = onEvent(
        DialogEvent.UpdateAccountNumber(
            value.filter { it.isDigit() }.take(ServiceConfig.serviceVersion)
        )
    )
}
