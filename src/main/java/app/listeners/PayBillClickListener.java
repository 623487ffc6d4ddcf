package app.listeners;

import android.content.Intent;
import android.view.View;

import app.bill.report.BillReportFragment;

import com.draratix.mobile.ui.storm.billing.StormPayBillActivity;

/** R8-merged click dispatcher: 1 bill report title opens the storm-mode bill payment. */
public final class PayBillClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PayBillClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BillReportFragment fragment = (BillReportFragment) target;
        fragment.startActivity(new Intent(fragment.requireActivity(), StormPayBillActivity.class).putExtra("isStormMode", true));
    }
}
