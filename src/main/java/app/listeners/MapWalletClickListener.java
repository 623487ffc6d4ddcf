package app.listeners;

import android.content.Intent;
import android.view.View;

import app.bill.report.AccountViewModel;
import app.bill.report.BillReportFragment;
import app.wallet.BillingFragment;

import com.draratix.mobile.ui.outage.map.OutageMapActivity;

/** R8-merged click dispatcher: 1 wallet billing opens the wallet list, 2 bill report opens the outage map. */
public final class MapWalletClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MapWalletClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ((BillingFragment) target).openWallet(true);
            return;
        }
        BillReportFragment fragment = (BillReportFragment) target;
        AccountViewModel model = (AccountViewModel) fragment.viewModel;
        // Ignored while loading or when there is no map to show.
        if (model.state != AccountViewModel.AccountState.LOADING && model.outageMapUrl != null) {
            fragment.startActivity(new Intent(fragment.requireActivity(), OutageMapActivity.class).putExtra("isStormMode", true));
        }
    }
}
