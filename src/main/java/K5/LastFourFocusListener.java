/*
 * Validates the four-character entry in AccountLookupState when its field loses focus, reporting
 * through setZipCode. A pin of "123" or "12345" gets error_pin_length, while "1234" or a null pin
 * gets no message.
 */
package K5;

import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;

public final class LastFourFocusListener implements View.OnFocusChangeListener {

    public final AccountLookupActivity activity;

    public LastFourFocusListener(AccountLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AccountLookupState state = (AccountLookupState) activity.viewModel;
        if (!hasFocus) {
            String pin = state.pin;
            // On leaving the field, flag an entry that is not four characters long.
            if (pin != null && pin.length() != 4) {
                state.setZipCode(state.resources.getString(R.string.error_pin_length, new Object[0]));
            }
        } else {
            // Regaining focus clears any earlier message by passing null.
            state.setZipCode(null);
        }
    }
}
