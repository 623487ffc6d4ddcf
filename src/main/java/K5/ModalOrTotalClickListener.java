/*
 * Click listener with two behaviours chosen by kind. Kind 0 opens the account-number help modal
 * from ValidateAccountFragment. Any other kind formats the payment amount as US currency, sends it
 * to the fragment's payment handler, and closes the sheet.
 */
package K5;

import app.payment.PaymentAmountCallback;
import app.payment.PaymentFragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draratix.mobile.R;
import kotlin.jvm.internal.Intrinsics;

import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.unauthenticated.forgot_username.ValidateAccountFragment;

import java.text.NumberFormat;
import java.util.Locale;

public final class ModalOrTotalClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public ModalOrTotalClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ValidateAccountFragment validateAccountFragment = (ValidateAccountFragment) this.fragment;
                Intrinsics.checkNotNullParameter(validateAccountFragment, "this$0");
                // The title, body and image extras match those of the help modal opened from the
                // confirm-account form.
                Intent putExtra = new Intent(validateAccountFragment.requireActivity(), ModalActivity.class).putExtra("modalTitle", validateAccountFragment.getString(R.string.account_number_help_title)).putExtra("modalBody", validateAccountFragment.getString(R.string.account_number_help_body));
                validateAccountFragment.startActivity(putExtra.putExtra("modalImage", R.drawable.img_account_number_help));
                return;
            default:
                PaymentFragment paymentFragment = (PaymentFragment) this.fragment;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                PaymentAmountCallback paymentAmountCallback = paymentFragment.paymentHandler;
                // Without a handler, no amount is formatted or sent, but the sheet still closes.
                if (paymentAmountCallback != null) {
                    // Negative amounts are clamped to zero before formatting, so -5.0 becomes
                    // "$0.00" and 12.5 becomes "$12.50".
                    String format = NumberFormat.getCurrencyInstance(Locale.US).format(Math.max(paymentFragment.getViewModel().amount, 0.0d));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    paymentAmountCallback.onAmountSelected(format);
                }
                paymentFragment.closeSheet();
                return;
        }
    }
}
