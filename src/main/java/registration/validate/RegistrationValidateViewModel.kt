/*
 * Holds the input state of an account validation form and turns UI events into changes of that
 * state. Each field lives in its own MutableStateFlow with a matching error flag. submitAction
 * either writes raw input or runs one field's length check. On Continue, it checks the fields that
 * the selected ValidationType needs, then calls verifyAccount. All flows are merged into one
 * RegistrationValidateViewState, exposed as state for the screen to collect, and feedback carries
 * a submission outcome until ClearErrors resets it.
 */
package registration.validate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.config.service.ServiceConfig
import app.billing.nav.NavigateToOverviewAction
import app.billing.nav.RegistrationWebviewLauncher
import account.usecase.GetAccountValidationUseCase
import app.registration.RegistrationViewModel
import ui.common.UiText

/**
 * Hilt builds this through ViewModelFactory, so the two navigation callbacks come from the caller
 * while the feature ViewModel and use case are injected; both callbacks are var so the screen can
 * put fresh ones in later.
 */
@HiltViewModel(assistedFactory = RegistrationValidateViewModel.ViewModelFactory::class)
class RegistrationValidateViewModel @AssistedInject constructor(
    internal val featureViewModel: RegistrationViewModel,
    internal val validateUser: GetAccountValidationUseCase,
    @Assisted internal var registrationWebview: RegistrationWebviewLauncher,
    @Assisted internal var navigateToOverview: NavigateToOverviewAction,
) : ViewModel() {
    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            registrationWebviewLauncher: RegistrationWebviewLauncher,
            navigateToOverviewAction: NavigateToOverviewAction,
        ): RegistrationValidateViewModel
    }

    /**
     * Starts as PHONE_SSN, so Continue checks phone number and verification code until another
     * type is selected.
     */
    internal val documentType = MutableStateFlow(ValidationType.PHONE_SSN)
    internal val phoneNumber = MutableStateFlow("")
    internal val ssn = MutableStateFlow("")
    internal val verificationCode = MutableStateFlow("")
    internal val zipCode = MutableStateFlow("")

    // The *Valid flags are true while the matching input fails validation.
    private val phoneNumberValid = MutableStateFlow(false)
    private val ssnValid = MutableStateFlow(false)
    private val verificationCodeValid = MutableStateFlow(false)
    private val zipCodeValid = MutableStateFlow(false)
    internal val isSubmitting = MutableStateFlow(false)
    /**
     * Stays Empty until a submission reports; an Error value makes the screen show a dialog until
     * ClearErrors writes Empty back.
     */
    internal val feedback = MutableStateFlow<Action>(Action.Empty)

    sealed interface Action {
        data class Error(
            val body: UiText,
            val title: UiText,
        ) : Action

        data object Empty : Action

        data object Success : Action
    }

    /**
     * The combine overload for this many flows hands the latest values over as an array in
     * argument order, so each index cast below must match its position in this list, and adding or
     * reordering a flow means renumbering them. stateIn keeps the upstream running for 5 seconds
     * after the last collector leaves and serves defaultState before the first combined value.
     */
    val state =
        combine(
            documentType,
            phoneNumber,
            phoneNumberValid,
            ssn,
            ssnValid,
            verificationCode,
            verificationCodeValid,
            zipCode,
            zipCodeValid,
            isSubmitting,
            feedback,
        ) { statuses ->
            @Suppress("UNCHECKED_CAST")
            RegistrationValidateViewState(
                validationType = statuses[0] as ValidationType,
                phoneNumber = statuses[1] as String,
                phoneNumberValid = statuses[2] as Boolean,
                phoneNumberLength = 10,
                ssn = statuses[3] as String,
                ssnValid = statuses[4] as Boolean,
                ssnLength = ssnLength,
                verificationCode = statuses[5] as String,
                verificationCodeValid = statuses[6] as Boolean,
                verificationCodeLength = 4,
                zipCode = statuses[7] as String,
                zipCodeValid = statuses[8] as Boolean,
                zipCodeLength = 5,
                isSubmitting = statuses[9] as Boolean,
                feedback = statuses[10] as Action,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = RegistrationValidateViewState.defaultState,
        )

    /**
     * Flags any length other than ssnLength and returns the inverse of the flag, so callers get
     * true for an acceptable value.
     */
    private fun validateSsn(): Boolean {
        val value = ssn.value
        ssnValid.value = value.length != ssnLength
        return !ssnValid.value
    }

    /**
     * Only a lower bound is set here: 9 characters is flagged, while 10 or more passes.
     */
    private fun validatePhoneNumber(): Boolean {
        val value = phoneNumber.value
        phoneNumberValid.value = value.length < 10
        return !phoneNumberValid.value
    }

    /**
     * Exactly 4 characters passes; "123" or "12345" sets the flag and returns false.
     */
    private fun validateVerificationCode(): Boolean {
        val value = verificationCode.value
        verificationCodeValid.value = value.length != 4
        return !verificationCodeValid.value
    }

    /**
     * Exactly 5 characters passes, the same count that state reports as zipCodeLength.
     */
    private fun validateZipCode(): Boolean {
        val value = zipCode.value
        zipCodeValid.value = value.length != 5
        return !zipCodeValid.value
    }

    /** Sends the entered details for verification and publishes the outcome to [feedback]. */
    private fun verifyAccount() = submitData()

    /**
     * Each event runs in a coroutine on viewModelScope, which uses the main dispatcher, and every
     * branch only writes flows or runs synchronous checks, so state changes as soon as the
     * combined flow re-emits.
     */
    fun submitAction(action: ValidationEvent) {
        viewModelScope.launch {
            when (action) {
                is ValidationEvent.SelectValidationType -> {
                    documentType.value = action.type
                }

                is ValidationEvent.UpdatePhoneNumber -> {
                    phoneNumber.value = action.number
                }

                is ValidationEvent.UpdateAccountNumber -> {
                    ssn.value = action.number
                }

                is ValidationEvent.UpdateSsn -> {
                    verificationCode.value = action.number
                }

                is ValidationEvent.UpdateZip -> {
                    zipCode.value = action.number
                }

                ValidationEvent.NavigateUp -> TODO()
                ValidationEvent.ClearErrors -> {
                    feedback.value = Action.Empty
                }

                // These events refresh one field's error flag on their own and discard the
                // returned result.
                ValidationEvent.ValidatePhoneNumber -> {
                    validatePhoneNumber()
                }

                ValidationEvent.ValidateAccountNumber -> {
                    validateSsn()
                }

                ValidationEvent.ValidateSsn -> {
                    validateVerificationCode()
                }

                ValidationEvent.ValidateZip -> {
                    validateZipCode()
                }

                // For ACCT_ZIP with an ssn of the right length and zip "123", validateZipCode sets
                // zipCodeValid and returns false, so isValid is false and verifyAccount is
                // skipped.
                ValidationEvent.Continue -> {
                    // Both checks always run so that every field shows its error state.
                    val isValid =
                        when (documentType.value) {
                            ValidationType.PHONE_SSN -> validatePhoneNumber() and validateVerificationCode()
                            ValidationType.ACCT_SSN -> validateSsn() and validateVerificationCode()
                            ValidationType.ACCT_ZIP -> validateSsn() and validateZipCode()
                        }
                    if (isValid) {
                        verifyAccount()
                    }
                }
            }
        }
    }

    /**
     * ssnLength is read once from ServiceConfig when the class is loaded and is shared by
     * validateSsn and the ssnLength in state.
     */
    companion object {
        private val ssnLength = ServiceConfig.serviceVersion
    }
}
