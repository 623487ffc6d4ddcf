/*
 * Click handler that opens the outage map activity from an outage fragment, then logs a map event
 * to analytics. It does this only when the fragment's view model reports the map as enabled.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;
import app.binding.OutageAnalyticsScreen;
import app.util.ParameterChecks;
import com.draratix.mobile.ui.outage.map.OutageMapActivity;

public final class MapClickListener implements View.OnClickListener {
    public final OutageFragment fragment;

    public MapClickListener(OutageFragment outageFragment) {
        this.fragment = outageFragment;
    }

    @Override
    public final void onClick(View view) {
        OutageFragment this$0 = this.fragment;
        ParameterChecks.requireParameter("this$0", this$0);
        AccountViewModel accountViewModel = (AccountViewModel) this$0.viewModel;
        // When the map is disabled the click does nothing, and no analytics event is logged
        // either.
        if (accountViewModel.isMapEnabled()) {
            this$0.startActivity(new Intent(this$0.requireActivity(), OutageMapActivity.class));
            Analytics.logEvent(OutageAnalyticsScreen.screen, OutageAnalyticsScreen.Element.map);
        }
    }
}
