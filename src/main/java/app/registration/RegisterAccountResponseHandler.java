/*
 * Handles the account validation response for ValidateAccountFragment. The loading dialog is
 * always dismissed first. An FN-ACCT-MULTIPLE error sends a lookup built from the entered phone,
 * mobile and pin to onAccountFound. Any other error, or a missing Session, shows a registration
 * error dialog. A returned Session goes to onValidated together with the same kind of lookup.
 */
package app.registration;

import android.telephony.PhoneNumberUtils;

import app.billing3.Contract;
import app.billing3.Session;
import app.binding.AnalyticsEvents;
import app.binding.ServiceErrorMessages;
import app.tordalor.ErrorDialog;
import app.service.ResponseCallback;
import analytics.Analytics;
import app.tracking.EventTracker;
import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.unauthenticated.registration.ValidateAccountFragment;
import app.service.ApiResponse;

public final class RegisterAccountResponseHandler implements ResponseCallback {
    public final ValidateAccountFragment screen;

    public RegisterAccountResponseHandler(ValidateAccountFragment validateAccountFragment) {
        this.screen = validateAccountFragment;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        ValidateAccountFragment validateAccountFragment = this.screen;
        validateAccountFragment.loadingDialog.dismiss();
        ServiceError serviceError = (ServiceError) apiResponse.error;
        if (serviceError != null) {
            String errorCode = serviceError.code;
            // serviceError.code must be non-null because equalsIgnoreCase is called on it, and
            // matching ignores case, so "fn-acct-multiple" also matches.
            if (errorCode.equalsIgnoreCase("FN-ACCT-MULTIPLE")) {
                ValidateAccountFragment.InteractionListener interactionListener = validateAccountFragment.listener;
                RegistrationFormState registrationFormState = (RegistrationFormState) validateAccountFragment.viewModel;
                Contract accountLookup = new Contract();
                // The id is the phone without separators, so "(555) 123-4567" becomes
                // "5551234567". The name is the mobile value. The type is the pin, or mobile when
                // pin is null.
                accountLookup.id = PhoneNumberUtils.stripSeparators(registrationFormState.phone);
                accountLookup.name = registrationFormState.mobile;
                String code = registrationFormState.pin;
                accountLookup.type = code == null ? registrationFormState.mobile : code;
                interactionListener.onAccountFound(accountLookup);
                return;
            }
            if (errorCode.equalsIgnoreCase("FN-ACCT-NOTFOUND") || errorCode.equalsIgnoreCase("FN-PROF-EXISTS")) {
                // Only these two codes record the account_invalid event, and they still go on to
                // the same error dialog as every other code.
                EventTracker.track(AnalyticsEvents.screen, AnalyticsEvents.Event.account_invalid);
            }
            ErrorDialog.newInstance(validateAccountFragment.getString(R.string.registration_error_title), ServiceErrorMessages.getErrorMessage(validateAccountFragment.requireActivity(), serviceError)).show(validateAccountFragment.getParentFragmentManager(), "error_dialog");
            return;
        }
        Session session = (Session) apiResponse.data;
        // A response with no error and no Session also ends in the error dialog.
        if (session == null) {
            ErrorDialog.newInstance(validateAccountFragment.getString(R.string.registration_error_title), ServiceErrorMessages.getErrorMessage(validateAccountFragment.requireActivity(), serviceError)).show(validateAccountFragment.getParentFragmentManager(), "error_dialog");
        } else {
            // The event is logged only on this path, before control passes to the listener.
            Analytics.logEvent("RegisterAcctVal");
            ValidateAccountFragment.InteractionListener interactionListener = validateAccountFragment.listener;
            RegistrationFormState registrationFormState = (RegistrationFormState) validateAccountFragment.viewModel;
            Contract accountLookup = new Contract();
            accountLookup.id = PhoneNumberUtils.stripSeparators(registrationFormState.phone);
            accountLookup.name = registrationFormState.mobile;
            String code = registrationFormState.pin;
            accountLookup.type = code == null ? registrationFormState.mobile : code;
            interactionListener.onValidated(accountLookup, session);
        }
    }
}
