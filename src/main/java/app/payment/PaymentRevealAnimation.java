package app.payment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.animation.AnimatedDrawableCallback;

import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.billing.payment.PaymentConfirmationActivity;
import app.service.ApiResponse;

/**
 * When the check mark of a completed payment has finished animating, reveals the completion
 * view and opens the confirmation screen (request 814) with the payment and its confirmation number.
 */
public final class PaymentRevealAnimation extends AnimatedDrawableCallback {
    public final NewPaymentActivity activity;
    public final ApiResponse response;

    public PaymentRevealAnimation(NewPaymentActivity activity, ApiResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        if (activity.getPaymentCompleteReveal() != null) activity.getPaymentCompleteReveal().setVisibility(View.VISIBLE);
        PaymentState2 state = (PaymentState2) activity.viewModel;
        Intent intent = new Intent(activity, PaymentConfirmationActivity.class);
        intent.putExtra("isStormMode", activity.getIntent().getBooleanExtra("isStormMode", false));
        intent.putExtra("editing_payment", activity.getIntent().hasExtra("argBillingHistoryItem"));
        if (state != null) {
            if (state.transaction != null && response.data instanceof String) state.transaction.status = (String) response.data;
            intent.putExtra("payment_details", state.transaction);
            intent.putExtra("customer_details", state.accountDetails);
            intent.putExtra("secondaryEmail", state.email);
            intent.putExtra("secondaryNumber", state.phone);
        }
        activity.startActivityForResult(intent, 814);
    }
}
