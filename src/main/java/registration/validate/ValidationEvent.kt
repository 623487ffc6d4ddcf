/*
 * Lists the inputs the validation screen can send: field edits carrying raw text, a type
 * selection, per-field validate requests, continue, clearing errors and navigating up. Because the
 * class is sealed, a when over it can be exhaustive.
 */
package registration.validate

sealed class ValidationEvent {
    data class UpdatePhoneNumber(val number: String) : ValidationEvent()
    data class UpdateAccountNumber(val number: String) : ValidationEvent()
    data class UpdateZip(val number: String) : ValidationEvent()
    data class UpdateSsn(val number: String) : ValidationEvent()

    data class SelectValidationType(val type: ValidationType) : ValidationEvent()

    data object ValidatePhoneNumber : ValidationEvent()
    data object ValidateAccountNumber : ValidationEvent()
    data object ValidateZip : ValidationEvent()
    data object ValidateSsn : ValidationEvent()
    data object Continue : ValidationEvent()

    data object ClearErrors : ValidationEvent()
    data object NavigateUp : ValidationEvent()
}
