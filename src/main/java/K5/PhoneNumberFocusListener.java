/*
 * Checks the phone number in AccountLookupState when its field loses focus, reporting through
 * setEmail. Separators are stripped first, so "(555) 123-4567" becomes "5551234567" and passes
 * with ten digits, while "555-1234" gets error_phone_length.
 */
package K5;

import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;

public final class PhoneNumberFocusListener implements View.OnFocusChangeListener {

    public final AccountLookupActivity activity;

    public PhoneNumberFocusListener(AccountLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AccountLookupState state = (AccountLookupState) activity.viewModel;
        if (!hasFocus) {
            String phoneNumber = state.phoneNumber;
            // On leaving the field, flag a number that is not ten digits long.
            if (phoneNumber != null && PhoneNumberUtils.stripSeparators(phoneNumber).length() != 10) {
                state.setEmail(state.resources.getString(R.string.error_phone_length, new Object[0]));
            }
        } else {
            // Gaining focus clears the message with null; a null number is not flagged on focus
            // loss either.
            state.setEmail(null);
        }
    }
}
