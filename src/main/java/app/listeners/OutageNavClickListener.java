package app.listeners;

import android.content.Intent;
import android.view.View;

import app.bill.report.BillReportFragment;
import app.bill.report.PaymentStatusViewModel;
import app.wallet.BillingFragment;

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
            fragment.startActivity(new Intent(fragment.requireActivity(), ReportOutageActivity.class).putExtra("isStormMode", true));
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
