/*
 * Validates the phone field of the confirm-account fragment's PhoneNumberState on focus changes.
 * Losing focus with a non-null phone of the wrong length sets an error, and gaining focus clears
 * it. Each change notifies field 18.
 */
package app.registration;

import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.registration.ConfirmAccountFragment;

public final class PhoneFocusChangeListener implements View.OnFocusChangeListener {
    public final ConfirmAccountFragment fragment;

    public PhoneFocusChangeListener(ConfirmAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PhoneNumberState viewModel = (PhoneNumberState) fragment.viewModel;
        // A null phone on blur sets no error, and an error already shown stays until focus
        // returns. With PHONE_LENGTH 10, a nine-digit entry sets the error.
        if (!hasFocus) {
            String phone = viewModel.phone;
            if (phone != null && phone.length() != PhoneNumberState.PHONE_LENGTH) {
                Object[] args = new Object[0];
                viewModel.phoneError = viewModel.resources.getString(R.string.validation_account_error, args);
                viewModel.notifyFieldChanged(18);
            }
        } else {
            viewModel.phoneError = null;
            viewModel.notifyFieldChanged(18);
        }
    }
}
