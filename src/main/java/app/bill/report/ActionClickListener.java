/*
 * Routes a click to one of two targets chosen by an integer kind fixed at construction. Kind 0
 * treats the target as an OutageFragment and opens UpdateActivity in storm mode with the account's
 * opco update. Any other kind treats the target as a PaymentConfirmationActivity, finishes it with
 * enrollment set to true, and records an autopay screen view and event.
 */
package app.bill.report;

import android.content.Intent;
import android.view.View;

import app.binding.AnalyticsNames;
import analytics.Analytics;

import com.draratix.mobile.ui.billing.payment.PaymentConfirmationActivity;
import com.draratix.mobile.ui.more.updates.UpdateActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the outage case, and every other value is the payment
     * confirmation case.
     */
    public final int kind;
    /**
     * Held as Object and cast on each click, so a target whose type does not match kind fails with
     * ClassCastException.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    OutageFragment outageFragment = (OutageFragment) target;
                    // Nothing opens when no update is present, so the tap is ignored.
                    if (((AccountViewModel) outageFragment.viewModel).opcoUpdate != null) {
                        Intent intent = new Intent(outageFragment.requireActivity(), UpdateActivity.class);
                        intent.putExtra("opco_update", ((AccountViewModel) outageFragment.viewModel).opcoUpdate);
                        intent.putExtra("isStormMode", true);
                        outageFragment.startActivity(intent);
                    }
                    return;
                }
            default:
                {
                    int requestCode = PaymentConfirmationActivity.requestCode;
                    ((PaymentConfirmationActivity) target).finishWithEnrollment(true);
                    Analytics.logScreen("ConfirmationScreenAutoPayEnroll");
                    analytics.Analytics.track(AnalyticsNames.CATEGORY, AnalyticsNames.Event.autopay);
                    return;
                }
        }
    }
}
