package app.listeners;

import android.content.Intent;
import android.view.View;

import app.bill.report.BillReportFragment;

import com.draratix.mobile.ui.outage.map.OutageMapActivity;

/** R8-merged click dispatcher: 2 bill report footer opens the storm-mode map with streetlight outages. */
public final class FooterClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FooterClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BillReportFragment fragment = (BillReportFragment) target;
        Intent intent = new Intent(fragment.requireActivity(), OutageMapActivity.class);
        intent.putExtra("isStormMode", true);
        intent.putExtra("OUTAGE_MAP_STREETLIGHT", true);
        fragment.startActivity(intent);
    }
}
