/*
 * Click listener with two behaviours chosen by kind. Kind 0 opens the account-number help modal
 * from ConfirmAccountFragment. Any other kind reports the payment view model's formatted amount to
 * the fragment's payment handler and closes the sheet.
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
import com.draratix.mobile.ui.unauthenticated.forgot_username.ConfirmAccountFragment;

public final class ModalOrCloseClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public ModalOrCloseClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmAccountFragment confirmAccountFragment = (ConfirmAccountFragment) this.fragment;
                confirmAccountFragment.getClass();
                // The modal receives its title, its body text and the help image resource as
                // extras.
                confirmAccountFragment.startActivity(new Intent(confirmAccountFragment.requireActivity(), ModalActivity.class).putExtra("modalTitle", confirmAccountFragment.getString(R.string.account_number_help_title)).putExtra("modalBody", confirmAccountFragment.getString(R.string.account_number_help_body)).putExtra("modalImage", R.drawable.img_account_number_help));
                return;
            default:
                PaymentFragment paymentFragment = (PaymentFragment) this.fragment;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                PaymentAmountCallback paymentAmountCallback = paymentFragment.paymentHandler;
                // The handler is optional. Without one, no amount is sent, but the sheet still
                // closes.
                if (paymentAmountCallback != null) {
                    paymentAmountCallback.onAmountSelected(paymentFragment.getViewModel().getFormattedAmount());
                }
                paymentFragment.closeSheet();
                return;
        }
    }
}
