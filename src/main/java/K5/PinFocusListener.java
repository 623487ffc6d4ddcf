/*
 * Checks the PIN field of the account-validation form when it loses focus, and clears its error
 * when it gains focus, writing through LookupFormState.setPinError.
 */
package K5;

import android.view.View;

import com.draratix.mobile.R;
import kotlin.jvm.internal.Intrinsics;

import com.draratix.mobile.ui.unauthenticated.forgot_username.ValidateAccountFragment;

public final class PinFocusListener implements View.OnFocusChangeListener {
    public final ValidateAccountFragment form;

    public PinFocusListener(ValidateAccountFragment validateAccountFragment) {
        this.form = validateAccountFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ValidateAccountFragment fragment = this.form;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LookupFormState lookupFormState = (LookupFormState) fragment.viewModel;
        if (lookupFormState != null) {
            if (!hasFocus) {
                String str = lookupFormState.pin;
                // Only the raw length is tested. Any non-null PIN that is not 4 characters,
                // including an empty one, gets the length message; a null PIN is skipped.
                if (str != null && str.length() != 4) {
                    Object[] formatArgs = new Object[0];
                    lookupFormState.setPinError(lookupFormState.resources.resolveFormatted(R.string.error_pin_length, formatArgs));
                    return;
                }
                return;
            }
            // Regaining focus clears the PIN error.
            lookupFormState.setPinError(null);
        }
    }
}
