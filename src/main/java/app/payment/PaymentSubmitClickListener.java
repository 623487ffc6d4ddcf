/*
 * Clears the new-payment activity's processing flag by calling setProcessing(false), the opposite
 * of PaymentRetryClickListener kind 0.
 */
package app.payment;

import android.view.View;

import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;

public final class PaymentSubmitClickListener implements View.OnClickListener {

    public final NewPaymentActivity activity;

    public PaymentSubmitClickListener(NewPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        NewPaymentActivity paymentActivity = this.activity;

        paymentActivity.setProcessing(false);
    }
}
