/*
 * Checks the phone field on focus change: gaining focus clears the phone error, and losing focus
 * flags error_phone_length when the non-null phone has fewer than 10 characters after stripping
 * separators.
 */
package app.registration;

import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.registration.ValidateAccountFragment;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final ValidateAccountFragment screen;

    public PhoneFocusListener(ValidateAccountFragment validateAccountFragment) {
        this.screen = validateAccountFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RegistrationFormState registrationFormState = (RegistrationFormState) this.screen.viewModel;
        if (!hasFocus) {
            String phone = registrationFormState.phone;
            // Formatting is removed before counting, so "555-123-4567" counts 10 and passes, while
            // "555-1234" counts 7 and fails.
            if (phone != null && PhoneNumberUtils.stripSeparators(phone).length() < 10) {
                registrationFormState.setPhoneError(registrationFormState.resources.getString(R.string.error_phone_length, new Object[0]));
                return;
            }
            return;
        }
        registrationFormState.setPhoneError(null);
    }
}
