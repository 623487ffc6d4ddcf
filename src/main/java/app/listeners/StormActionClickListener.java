package app.listeners;

import android.content.Intent;
import android.view.View;

import app.bill.report.AccountViewModel;
import app.bill.report.BillReportFragment;
import app.billing2.BillViewFragment;

import com.draratix.mobile.ui.more.updates.UpdateActivity;

/** R8-merged click dispatcher: 1 bill report opens the utility's storm update, 2 bill view opens autopay. */
public final class StormActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StormActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            ((BillViewFragment) target).openModalOrAutoPay();
            return;
        }
        BillReportFragment fragment = (BillReportFragment) target;
        String update = ((AccountViewModel) fragment.viewModel).opcoUpdate;
        // Nothing happens when there is no update to show.
        if (update != null) {
            fragment.startActivity(new Intent(fragment.requireActivity(), UpdateActivity.class).putExtra("opco_update", update).putExtra("isStormMode", true));
        }
    }
}
