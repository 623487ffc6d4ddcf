/*
 * Click handler that opens the outage map activity in streetlight mode and logs a streetlight map
 * event. Unlike the plain map handler, it does not check whether the map is enabled before
 * launching.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;
import app.binding.OutageAnalyticsScreen;
import app.util.ParameterChecks;
import com.draratix.mobile.ui.outage.map.OutageMapActivity;

public final class StreetlightMapClickListener implements View.OnClickListener {
    public final OutageFragment fragment;

    public StreetlightMapClickListener(OutageFragment outageFragment) {
        this.fragment = outageFragment;
    }

    @Override
    public final void onClick(View view) {
        OutageFragment this$0 = this.fragment;
        ParameterChecks.requireParameter("this$0", this$0);
        Intent intent = new Intent(this$0.requireActivity(), OutageMapActivity.class);
        // The OUTAGE_MAP_STREETLIGHT extra set to true is what separates this launch from a plain
        // map launch.
        intent.putExtra("OUTAGE_MAP_STREETLIGHT", true);
        this$0.startActivity(intent);
        Analytics.logEvent(OutageAnalyticsScreen.screen, OutageAnalyticsScreen.Element.streetlight_map);
    }
}
