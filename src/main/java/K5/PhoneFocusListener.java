/*
 * Checks the phone field of the account-validation form when it loses focus, and clears its error
 * when it gains focus, writing through LookupFormState.setPhoneError.
 */
package K5;

import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.draratix.mobile.R;
import kotlin.jvm.internal.Intrinsics;

import com.draratix.mobile.ui.unauthenticated.forgot_username.ValidateAccountFragment;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final ValidateAccountFragment form;

    public PhoneFocusListener(ValidateAccountFragment validateAccountFragment) {
        this.form = validateAccountFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ValidateAccountFragment fragment = this.form;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LookupFormState lookupFormState = (LookupFormState) fragment.viewModel;
        if (lookupFormState != null) {
            if (!hasFocus) {
                String str = lookupFormState.phone;
                // Length is measured after stripping separators, so a formatted entry containing
                // ten digits passes. A null phone is skipped, so an untouched field shows no
                // error.
                if (str != null && PhoneNumberUtils.stripSeparators(str).length() != 10) {
                    Object[] formatArgs = new Object[0];
                    lookupFormState.setPhoneError(lookupFormState.resources.resolveFormatted(R.string.error_phone_length, formatArgs));
                    return;
                }
                return;
            }
            // When focus is gained, the phone error is cleared while the user edits.
            lookupFormState.setPhoneError(null);
        }
    }
}
