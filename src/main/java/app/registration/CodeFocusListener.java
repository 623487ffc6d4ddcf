/*
 * Checks the pin length when focus changes: gaining focus clears the pin error, and losing focus
 * flags error_pin_length for any non-null pin that is not exactly 4 characters.
 */
package app.registration;

import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.registration.ValidateAccountFragment;

public final class CodeFocusListener implements View.OnFocusChangeListener {
    public final ValidateAccountFragment screen;

    public CodeFocusListener(ValidateAccountFragment validateAccountFragment) {
        this.screen = validateAccountFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RegistrationFormState registrationFormState = (RegistrationFormState) this.screen.viewModel;
        if (!hasFocus) {
            String code = registrationFormState.pin;
            // For example, "123" fails, and so does an empty string because 0 != 4, while null
            // skips the check.
            if (code != null && code.length() != 4) {
                registrationFormState.setPinError(registrationFormState.resources.getString(R.string.error_pin_length, new Object[0]));
                return;
            }
            return;
        }
        registrationFormState.setPinError(null);
    }
}
