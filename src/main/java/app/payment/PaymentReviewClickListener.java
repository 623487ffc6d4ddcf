/*
 * Handles the payment screen's next click for kind 0 and delegates any other kind to
 * AlertPreferencesActivity.onPaymentHeaderClicked. For kind 0 it either announces validation
 * errors or opens PaymentReviewActivity with the payment data, then records analytics when a new
 * payment is being made.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import app.accessibility.AccessibilityUtils;
import app.account.BaseActivity;
import app.analytics.AnalyticsTracker;
import app.binding.AnalyticsKeys;
import analytics.Analytics;

import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.billing.payment.PaymentReviewActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;

public final class PaymentReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public PaymentReviewClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind != 0) {
            ((AlertPreferencesActivity) this.activity).onPaymentHeaderClicked(view);
            return;
        }
        PaymentActivity paymentActivity = (PaymentActivity) this.activity;
        // The validity check applies only while the accessibility manager is enabled; then an
        // invalid form is validated and its errors announced instead of moving on.
        if (paymentActivity.accessibilityManager.isEnabled() && !((PaymentModel) paymentActivity.viewModel).isValid()) {
            ((PaymentModel) paymentActivity.viewModel).validate();
            AccessibilityUtils.announceAccessibilityEvents(paymentActivity, paymentActivity.getClass(), ((PaymentModel) paymentActivity.viewModel).errors);
        } else {
            Intent intent = new Intent(paymentActivity, PaymentReviewActivity.class);
            intent.putExtra("isStormMode", paymentActivity.getIntent().getBooleanExtra("isStormMode", false));
            // The existing payment details are attached only in edit mode; customer, severance
            // flag and payment are always attached.
            if (paymentActivity.editingPayment) {
                intent.putExtra("argExistingPaymentDetails", ((PaymentModel) paymentActivity.viewModel).existingPayment);
            }
            intent.putExtra("customerDetails", ((PaymentModel) paymentActivity.viewModel).customer);
            intent.putExtra("activeSeverance", ((PaymentModel) paymentActivity.viewModel).customer.activeSeverance);
            intent.putExtra("argPayment", ((PaymentModel) paymentActivity.viewModel).payment);
            // The review screen's result returns to PaymentActivity under request code 813.
            paymentActivity.startActivityForResult(intent, 813);
        }
        // Runs after either branch, so the analytics are recorded even when errors were announced,
        // but never in edit mode.
        if (!paymentActivity.editingPayment) {
            AnalyticsTracker.trackAction(AnalyticsKeys.makePaymentNext);
            // A card flags value of 1 records the EcheckOffer event; any other value records
            // CardOffer.
            if (((PaymentModel) paymentActivity.viewModel).transaction.card.flags == 1) {
                Analytics.recordEvent("EcheckOffer");
            } else {
                Analytics.recordEvent("CardOffer");
            }
        }
    }
}
