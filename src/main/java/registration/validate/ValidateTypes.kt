package registration.validate

/** How the customer proves the account: phone with SSN, account number with SSN, or account number with zip. */
enum class ValidationType { PHONE_SSN, ACCT_SSN, ACCT_ZIP }

/** Receives the screen's events. */
fun interface ValidationEventHandler {
    fun onEvent(event: ValidationEvent)
}

typealias ActionHandlerLambda = ValidationEventHandler

/** The validate screen's state; the *Valid flags are true while the field fails its check. */
data class RegistrationValidateViewState(
    val validationType: ValidationType,
    val phoneNumber: String,
    val phoneNumberValid: Boolean,
    val phoneNumberLength: Int,
    val ssn: String,
    val ssnValid: Boolean,
    val ssnLength: Int,
    val verificationCode: String,
    val verificationCodeValid: Boolean,
    val verificationCodeLength: Int,
    val zipCode: String,
    val zipCodeValid: Boolean,
    val zipCodeLength: Int,
    val isSubmitting: Boolean,
    val feedback: RegistrationValidateViewModel.Action,
) {
    /** The fields as the form shows them: the view model keeps the account number in ssn and the SSN in verificationCode. */
    val form: ValidationState
        get() = ValidationState(validationType, phoneNumber, phoneNumberValid, ssn, ssnValid, ssnLength,
            verificationCode, verificationCodeValid, verificationCodeLength, zipCode, zipCodeValid, zipCodeLength)

    companion object {
        val defaultState = RegistrationValidateViewState(ValidationType.PHONE_SSN, "", false, 10, "", false, 10,
            "", false, 4, "", false, 5, false, RegistrationValidateViewModel.Action.Empty)
    }
}

/** The form's fields under their own names. */
data class ValidationState(
    val validationType: ValidationType,
    val phoneNumber: String,
    val phoneNumberError: Boolean,
    val accountNumber: String,
    val accountNumberError: Boolean,
    val accountNumberMaxLength: Int,
    val ssn: String,
    val ssnError: Boolean,
    val ssnMaxLength: Int,
    val zip: String,
    val zipError: Boolean,
    val zipMaxLength: Int,
)

/** The screen's events: NavigateUp leaves the graph, the rest go to the view model. */
class ValidateScreenActions(
    private val viewModel: RegistrationValidateViewModel,
    private val pop: app.billing.nav.PopToRouteAction,
) : ValidationEventHandler {
    override fun onEvent(event: ValidationEvent) {
        if (event == ValidationEvent.NavigateUp) pop() else viewModel.submitAction(event)
    }
}
