/*
 * Handles two click kinds for a BaseAccountFragment target. Kind 0 opens the outage map in storm
 * mode from an OutageFragment, and any other kind shows the payment dialog of a BillViewFragment.
 */
package app.bill.report;

import android.content.Intent;
import android.view.View;

import app.account.BaseAccountFragment;
import app.billing2.BillViewFragment;

import com.draratix.mobile.ui.outage.map.OutageMapActivity;

public final class MapClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as BaseAccountFragment and downcast per branch; note that the constructor takes the
     * fragment first and the kind second.
     */
    public final BaseAccountFragment target;

    public MapClickListener(BaseAccountFragment baseAccountFragment, int i) {
        this.kind = i;
        this.target = baseAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    OutageFragment outageFragment = (OutageFragment) this.target;
                    AccountViewModel accountViewModel = (AccountViewModel) outageFragment.viewModel;
                    // The map opens only when the account is not loading and a map URL is present;
                    // otherwise the tap does nothing.
                    if (accountViewModel.state != AccountViewModel.AccountState.LOADING && accountViewModel.outageMapUrl != null) {
                        Intent intent = new Intent(outageFragment.requireActivity(), OutageMapActivity.class);
                        intent.putExtra("isStormMode", true);
                        outageFragment.startActivity(intent);
                    }
                    return;
                }
            default:
                ((BillViewFragment) this.target).showPaymentDialog();
                return;
        }
    }
}
