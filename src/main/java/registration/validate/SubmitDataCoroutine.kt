/*
 * Runs account validation for the validation type the screen has selected and turns the use case's
 * flow of UiState into view-model state. The selected type picks which AccountValidationParams
 * variant is built from the entered field values. Those params go through validateUser. Each
 * emitted state then updates isSubmitting, feedback and the shared featureViewModel lookup state,
 * or starts navigation. isSubmitting is raised at launch and on loading, and lowered on every
 * other state.
 */
package registration.validate

import androidx.lifecycle.viewModelScope
import response.AccountDetails
import account.usecase.GetAccountValidationUseCase.AccountValidationParams
import app.network.result.ServiceErrorCode as ErrorCode
import com.draratix.mobile.R
import kotlinx.coroutines.launch
import ui.common.UiText
import registration.validate.RegistrationValidateViewModel.Action
import usecase.FlowingUseCase.Companion.invoke
import usecase.FlowingUseCase.UiState

/**
 * Launches the validation use case for the selected validation type
 * and acts upon each UiState of the returned flow.
 */
fun RegistrationValidateViewModel.submitData() {
    // The coroutine belongs to viewModelScope, so clearing the view model cancels both the request
    // and the collection below.
    viewModelScope.launch {
        // Raised before the params are built and before the flow emits anything, so the flag is
        // already set while the first state is awaited.
        isSubmitting.value = true

        // This when is used as an expression with no else, so the compiler needs one branch per
        // ValidationType. Adding a type means adding its params here.
        val params = when (documentType.value) {
            ValidationType.PHONE_SSN -> AccountValidationParams.ByPhoneSSN(
                phoneNumber = phoneNumber.value,
                ssn = verificationCode.value,
            )

            ValidationType.ACCT_SSN -> AccountValidationParams.ByAccountSSN(
                accountNumber = ssn.value,
                ssn = verificationCode.value,
            )

            ValidationType.ACCT_ZIP -> AccountValidationParams.ByAccountZip(
                accountNumber = ssn.value,
                zip = zipCode.value,
            )
        }

        // collect suspends until the flow completes and handles each emission in order, so later
        // states overwrite the flags set by earlier ones.
        validateUser(params).collect { result ->
            when (result) {
                UiState.LoadingState -> {
                    isSubmitting.value = true
                }
                is UiState.SuccessState -> {
                    isSubmitting.value = false
                    // A null value sets no feedback and leaves lookupResults as it was. Only
                    // isSubmitting is reset.
                    result.value?.let { data: AccountDetails ->
                        featureViewModel.lookupResults.value = data.accounts
                        // Branch order matters here. size == 1 is tested first, so the isNotEmpty
                        // branch only sees two or more accounts. For example, 3 accounts go to the
                        // overview with query set to the first account's aUID, while 1 account
                        // opens the webview with that account.
                        when {
                            data.accounts.size == 1 -> {
                                feedback.value = Action.Success
                                registrationWebview(data.accounts[0])
                            }
                            data.accounts.isNotEmpty() -> {
                                feedback.value = Action.Success
                                featureViewModel.query.value =
                                    data.accounts.firstOrNull()?.aUID ?: ""
                                navigateToOverview()
                            }
                            else -> {
                                // An empty account list shows the same no-data message that
                                // NOT_VERIFIED and ACCOUNT_NOT_FOUND produce below.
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
                // A network error sets no feedback in this branch. It only clears the submitting
                // flag.
                UiState.NetworkErrorState -> {
                    isSubmitting.value = false
                }
                is UiState.ErrorState -> {
                    isSubmitting.value = false
                    // The value of this when becomes the new feedback, so every branch must end in
                    // an Action. Codes not listed here fall back to the service's own description
                    // text under the generic error title.
                    feedback.value = when (result.error.code) {
                        ErrorCode.ACCOUNT_PROTECTED -> Action.Error(
                            body = UiText.Resource(R.string.device_id_error_card_body),
                            title = UiText.Resource(R.string.device_id_error_card_title),
                        )
                        ErrorCode.NOT_VERIFIED, ErrorCode.ACCOUNT_NOT_FOUND -> {
                            Action.Error(
                                body = UiText.Resource(R.string.validation_no_data_body),
                                title = UiText.Resource(
                                    R.string.common_apologies,
                                ),
                            )
                        }
                        // registrationWebview is called with no account first. Success is then the
                        // branch result, so feedback changes only after that call.
                        ErrorCode.PROFILE_EXISTS -> {
                            registrationWebview(null)
                            Action.Success
                        }
                        else -> Action.Error(
                            body = UiText.Plain(result.error.description),
                            title = UiText.Resource(R.string.common_error),
                        )
                    }
                }
            }
        }
    }
}
