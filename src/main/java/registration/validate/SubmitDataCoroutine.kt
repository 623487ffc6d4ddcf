package registration.validate

import androidx.lifecycle.viewModelScope
import app.registration.AccountDetails
import account.usecase.AccountValidationParams
import kotlinx.coroutines.launch
import usecase.UiState

/**
 * Launches the validation use case for the selected validation type
 * and acts upon each UiState of the returned flow.
 */
fun RegistrationValidateViewModel.submitData() {
    // Set before params are built, so the flag is already up before the first emitted state
    // arrives.
    viewModelScope.launch {
        isSubmitting.value = true

        // Exhaustive over ValidationType; adding a type fails to compile until it gets a params
        // branch here.
        val params = when (documentType.value) {
            ValidationType.BY_TEXT -> AccountValidationParams.ByPhoneSsn(
                phoneNumber = phoneNumber.value,
                verificationCode = verificationCode.value,
            )

            // Account number is read from ssn and the ssn from verificationCode; the same fields
            // serve different roles depending on the selected type.
            ValidationType.BY_ACCOUNT -> AccountValidationParams.ByAccountSsn(
                accountNumber = ssn.value,
                ssn = verificationCode.value,
            )

            ValidationType.BY_ACCOUNT_ZIP -> AccountValidationParams.ByAccountZip(
                accountNumber = ssn.value,
                zipCode = zipCode.value,
            )
        }

        // Each emitted state updates isSubmitting; only LoadingState leaves it true.
        validateUser(params).collect { result ->
            when (result) {
                UiState.LoadingState -> {
                    isSubmitting.value = true
                }
                is UiState.SuccessState -> {
                    isSubmitting.value = false
                    // A success with a null value clears isSubmitting but sets no feedback and
                    // does not navigate.
                    result.value?.let { data: AccountDetails ->
                        featureViewModel.accounts.value = data.accounts
                        // navigateDirectly wins even when accounts are present; otherwise the
                        // first account is preselected before opening account selection.
                        when {
                            data.navigateDirectly -> {
                                feedback.value = Action.Success
                                navigationCallbacks.navigate()
                            }
                            data.accounts.isNotEmpty() -> {
                                feedback.value = Action.Success
                                // Falls back to an empty name if the first account's aUID is null.
                                featureViewModel.selectedAccountName.value =
                                    data.accounts.firstOrNull()?.aUID ?: ""
                                selectionNavigator.select(featureViewModel.accountSelection.route.value)
                            }
                            else -> {
                                feedback.value = Action.Error(
                                    body = UiText.Resource(R.string.validation_no_data_body),
                                    title = UiText.Resource(
                                        R.string.common_apologies,
                                    ),
                                )
                            }
                        }
                    }
                }
                // Network failures set no feedback; only the submitting flag is cleared.
                UiState.NetworkErrorState -> {
                    isSubmitting.value = false
                }
                is UiState.ErrorState -> {
                    isSubmitting.value = false
                    feedback.value = when (result.error.code) {
                        ErrorCode.UNMATCHED_DEVICE_ATTESTATION_REQUIRED -> Action.Error(
                            body = UiText.Resource(R.string.device_id_error_card_body),
                            title = UiText.Resource(R.string.device_id_error_card_title),
                        )
                        ErrorCode.ACCOUNT_NUMBER_DIFFERENT -> {
                            Action.Error(
                                body = UiText.Resource(R.string.validation_no_data_body),
                                title = UiText.Resource(
                                    R.string.common_apologies,
                                ),
                            )
                        }
                        // Already-registered counts as success: navigate first, then report
                        // Success as the feedback value.
                        ErrorCode.ACCOUNT_ALREADY_REGISTERED -> {
                            navigationCallbacks.navigate()
                            Action.Success
                        }
                        else -> Action.Error(
                            body = UiText.Plain(result.error.message),
                            title = UiText.Resource(R.string.common_error),
                        )
                    }
                }
            }
        }
    }
}
