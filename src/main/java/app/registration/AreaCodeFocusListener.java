/*
 * Checks the mobile field of the screen's RegistrationFormState when focus changes. Gaining focus
 * clears the mobile error. Losing focus sets validation_account_error only if mobile is non-null
 * and its length differs from RegistrationFormState.mobileLength. A null mobile leaves any
 * existing error as it is.
 */
package app.registration;

import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.registration.ValidateAccountFragment;

public final class AreaCodeFocusListener implements View.OnFocusChangeListener {
    public final ValidateAccountFragment screen;

    public AreaCodeFocusListener(ValidateAccountFragment validateAccountFragment) {
        this.screen = validateAccountFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The fragment's viewModel must be a RegistrationFormState, or this cast throws
        // ClassCastException.
        RegistrationFormState registrationFormState = (RegistrationFormState) this.screen.viewModel;
        if (!hasFocus) {
            String mobile = registrationFormState.mobile;
            if (mobile != null && mobile.length() != RegistrationFormState.mobileLength) {
                registrationFormState.setMobileError(registrationFormState.resources.getString(R.string.validation_account_error, new Object[0]));
                return;
            }
            return;
        }
        registrationFormState.setMobileError(null);
    }
}
