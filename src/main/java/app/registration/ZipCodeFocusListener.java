/*
 * Checks the zip field on focus change: gaining focus clears the zip error, and losing focus flags
 * validation_zip_error for a non-null zip whose length is not exactly 5.
 */
package app.registration;

import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.registration.ValidateAccountFragment;

public final class ZipCodeFocusListener implements View.OnFocusChangeListener {
    public final ValidateAccountFragment screen;

    public ZipCodeFocusListener(ValidateAccountFragment validateAccountFragment) {
        this.screen = validateAccountFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RegistrationFormState registrationFormState = (RegistrationFormState) this.screen.viewModel;
        if (!hasFocus) {
            String zip = registrationFormState.zip;
            // Only the length is tested, so "1234" and "123456" fail while "12345" passes,
            // whatever the characters are.
            if (zip != null && zip.length() != 5) {
                registrationFormState.setZipError(registrationFormState.resources.getString(R.string.validation_zip_error, new Object[0]));
                return;
            }
            return;
        }
        registrationFormState.setZipError(null);
    }
}
