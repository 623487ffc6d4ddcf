package app.decibel.init

import app.consent.Consent
import app.decibel.init.DecibelSdkImpl
import app.session3.Customer

/**
 * <p>
 * Logs the call, installs the crash reporter on the main thread, applies the consent and then
 * updates the session settings.
 * </p>
 */
class SdkInitConsentStep(
    private val sdk: DecibelSdkImpl,
    private val customer: Customer,
    private val consents: List<Consent>,
) {
    suspend operator fun invoke() {
        sdk.logger.log("initialize method called with customer $customer and consent $consents")
        sdk.crashReporter.also {
            // Install the crash reporter as the uncaught exception handler of the main thread.
            it.context.applicationContext.mainLooper.thread.uncaughtExceptionHandler = it
        }
        // Opt-out is the default unless the list contains Consent.NONE, so an empty list also opts
        // out.
        val defaultOptOut = consents.none { it == Consent.NONE }
        sdk.maskingSettings.apply(
            consents,
            defaultOptOut
        )

        // Session settings are updated last, after masking has been applied.
        sdk.sessionSettings.update()
    }
}
