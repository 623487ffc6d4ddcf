/*
 * Handles two click kinds on a BaseAccountFragment. Kind 0 opens the outage map in storm mode with
 * the streetlight flag set. Any other kind explains the bill due date in an info dialog on a
 * BillViewFragment.
 */
package app.bill.report;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.account.BaseAccountFragment;
import app.billing2.BillViewFragment;
import app.tordalor.InfoDialogFactory;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.outage.map.OutageMapActivity;

public final class OutageMapClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseAccountFragment target;

    public OutageMapClickListener(BaseAccountFragment baseAccountFragment, int i) {
        this.kind = i;
        this.target = baseAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // Unlike MapClickListener, this branch opens the map without checking loading
                    // state or whether a map URL exists.
                    Fragment outageFragment = (OutageFragment) this.target;
                    outageFragment.getClass();
                    Intent intent = new Intent(outageFragment.requireActivity(), OutageMapActivity.class);
                    intent.putExtra("isStormMode", true);
                    intent.putExtra("OUTAGE_MAP_STREETLIGHT", true);
                    outageFragment.startActivity(intent);
                    return;
                }
            default:
                {
                    BillViewFragment billViewFragment = (BillViewFragment) this.target;
                    // Shown under the tag "due_date_dialog" in the parent fragment manager.
                    InfoDialogFactory.newInstance(billViewFragment.getString(R.string.bill_due_date_dialog_title), billViewFragment.getString(R.string.bill_due_date_dialog_message)).show(billViewFragment.getParentFragmentManager(), "due_date_dialog");
                    return;
                }
        }
    }
}
