/*
 * Kind 0 opens a modal that explains the bank account number for an AutoPayActivity; any other
 * kind opens the payment amount sheet over a NewPaymentActivity. The sheet receives three values
 * read from the activity's PaymentState2 view model: the account details, whether the payment is
 * by bank account, and the amount typed so far. It reports back through a PaymentAmountCallback.
 */
package app.billing.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.common.ModalActivity;

import app.account.BaseActivity;
import app.billing3.AccountDetails;
import app.payment.PaymentAmountCallback;
import app.payment.PaymentFragment;
import app.payment.PaymentState2;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentEditClickListener implements View.OnClickListener {

    public final BaseActivity target;
    public final int kind;

    /**
     * Unlike the sibling listeners, the activity comes first and the kind second. The target must
     * be an AutoPayActivity for kind 0 and a NewPaymentActivity otherwise.
     */
    public PaymentEditClickListener(BaseActivity activity, int position) {
        this.kind = position;
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int i = AutoPayActivity.NO_FLAG;
                Context context = (AutoPayActivity) target;
                context.getClass();
                Intent intent = new Intent(context, ModalActivity.class);
                intent.putExtra("modalTitle", context.getString(R.string.bank_account_number_label));
                intent.putExtra("modalBody", context.getString(R.string.autopay_account_number_help_body));
                // The image is passed as a drawable resource id, not as a loaded image.
                intent.putExtra("modalImage", R.drawable.img_autopay_account_number_help);
                context.startActivity(intent);
                break;
            default:
                int j = NewPaymentActivity.FLAG_NONE;
                NewPaymentActivity paymentActivity = (NewPaymentActivity) target;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                PaymentState2 state = (PaymentState2) paymentActivity.viewModel;
                // Each value stays null when the view model is missing, so the sheet still opens,
                // with empty arguments.
                AccountDetails myAccountDetail = null;
                if (state != null) {
                    myAccountDetail = state.accountDetails;
                }
                Boolean b = null;
                if (state == null) {
                    b = null;
                } else {
                    b = state.isBankAccount();
                }
                PaymentState2 state1 = (PaymentState2) paymentActivity.viewModel;
                String userInputPaymentAmount = null;
                if (state1 != null) {
                    userInputPaymentAmount = state1.getUserInputAmount();
                }
                PaymentFragment paymentFragment = new PaymentFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("customerAccountDetail", myAccountDetail);
                // A null bank-account flag is stored as false; null details and a null amount are
                // stored as null.
                bundle.putBoolean("isBankAccount", b != null ? b.booleanValue() : false);
                bundle.putString("userInputPaymentAmount", userInputPaymentAmount);
                paymentFragment.a0(bundle);
                // The callback is set on the fragment instance and is not part of the argument
                // bundle.
                paymentFragment.paymentHandler = new PaymentAmountCallback(paymentActivity);
                // The tag edit_amount_sheet names the sheet in the activity's fragment manager.
                paymentFragment.show(paymentActivity.getSupportFragmentManager(), "edit_amount_sheet");
                break;
        }
    }
}
