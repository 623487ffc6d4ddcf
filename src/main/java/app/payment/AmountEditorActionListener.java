/*
 * Handles the amount field's keyboard action. On Done, and only when the view model reports no
 * amount error, it sends the amount as US currency text to the fragment's payment handler and
 * closes the keyboard.
 */
package app.payment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

public final class AmountEditorActionListener implements TextView.OnEditorActionListener {

    public final PaymentFragment owner;

    public AmountEditorActionListener(PaymentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int id, KeyEvent event) {

        PaymentFragment fragment = owner;

        if (id == EditorInfo.IME_ACTION_DONE && fragment.getViewModel().getAmountError() == null) {
            final PaymentAmountCallback callback = fragment.paymentHandler;
            if (callback != null) {
                // Formatting uses a fixed US locale whatever the device locale is, so 12.5 becomes
                // "$12.50". The handler is skipped when it is null, but the keyboard still closes.
                callback.onAmountSelected(NumberFormat.getCurrencyInstance(Locale.US)
                        .format(fragment.getViewModel().amount));
            }
            fragment.closeKeyboard();
        }
        // Returning false reports the action as not consumed, so default editor handling still
        // runs.
        return false;
    }
}
