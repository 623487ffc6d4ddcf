package app.listeners;

import android.content.Intent;
import android.view.View;

import app.bill.report.BillReportFragment;
import app.bill.report.PaymentStatusViewModel;
import app.billing3.Payment;
import app.wallet.BillingFragment;
import app.wallet.BillingPresenter;

import com.draratix.mobile.ui.outage.report.ReportOutageActivity;

/** R8-merged click dispatcher of the storm screens' report-an-outage links: 1 wallet billing, 2 bill report. */
public final class OutageNavClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OutageNavClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            BillingFragment fragment = (BillingFragment) target;
            // the shown account's outage status as the storm screen loaded it (Account2.findPayment), else an empty one as
            // the storm screen starts with (BillReportFragment.getViewModel); the report is made for the current account
            Payment status = ((BillingPresenter) fragment.viewModel).getAccount().findPayment();
            fragment.startActivity(new Intent(fragment.requireActivity(), ReportOutageActivity.class)
                    .putExtra("com.draratix.mobile.outagestatus", status != null ? status : new Payment()).putExtra("isStormMode", true));
            return;
        }
        BillReportFragment fragment = (BillReportFragment) target;
        Intent intent = new Intent(fragment.requireActivity(), ReportOutageActivity.class);
        intent.putExtra("com.draratix.mobile.outagestatus", ((PaymentStatusViewModel) fragment.viewModel).payment);
        intent.putExtra("isStormMode", true);
        // Request code 6: onActivityResult shows the report-complete message.
        fragment.startActivityForResult(intent, 6);
    }
}
