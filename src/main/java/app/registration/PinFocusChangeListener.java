/*
 * On blur, checks that the validate-account fragment's ssn field is exactly four characters and
 * sets an error through setSsnError if not. On focus, it clears the error. Each setSsnError call
 * also appends to the form's errors list.
 */
package app.registration;

import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.registration.ValidateAccountFragment;

public final class PinFocusChangeListener implements View.OnFocusChangeListener {
    public final ValidateAccountFragment fragment;

    public PinFocusChangeListener(ValidateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RegistrationFormState viewModel = (RegistrationFormState) fragment.viewModel;
        if (!hasFocus) {
            String ssn = viewModel.ssn;
            // A null ssn on blur sets no error.
            if (ssn != null && ssn.length() != 4) {
                Object[] args = new Object[0];
                viewModel.setSsnError(viewModel.resources.getString(R.string.validation_ssn_error, args));
            }
        } else {
            viewModel.setSsnError(null);
        }
    }
}
