/*
 * Validates the account number field of the account-validation form when it loses focus, and
 * clears its error when it gains focus, writing through LookupFormState.setAccountError.
 */
package K5;

import android.view.View;

import com.draratix.mobile.R;
import kotlin.jvm.internal.Intrinsics;

import com.draratix.mobile.ui.unauthenticated.forgot_username.ValidateAccountFragment;

public final class AccountNumberFocusListener implements View.OnFocusChangeListener {
    public final ValidateAccountFragment form;

    public AccountNumberFocusListener(ValidateAccountFragment validateAccountFragment) {
        this.form = validateAccountFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ValidateAccountFragment fragment = this.form;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LookupFormState lookupFormState = (LookupFormState) fragment.viewModel;
        if (lookupFormState != null) {
            // On blur, a non-null value whose length differs from accountNumberLength (10 or 11,
            // depending on brand) gets the validation message. A null value or one of the right
            // length leaves any existing error as it is.
            if (!hasFocus) {
                String str = lookupFormState.accountNumber;
                if (str != null && str.length() != LookupFormState.accountNumberLength) {
                    Object[] formatArgs = new Object[0];
                    lookupFormState.setAccountError(lookupFormState.resources.resolveFormatted(R.string.validation_account_error, formatArgs));
                    return;
                }
                return;
            }
            // Regaining focus clears the error, so no message shows while the field is being
            // edited.
            lookupFormState.setAccountError(null);
        }
    }
}
