/*
 * Click handler that calls reportOutage on its outage fragment, after checking that the fragment
 * reference is present.
 */
package app.listeners;

import android.view.View;

import app.util.ParameterChecks;

public final class RefreshClickListener implements View.OnClickListener {
    public final OutageFragment fragment;

    public RefreshClickListener(OutageFragment outageFragment) {
        this.fragment = outageFragment;
    }

    @Override
    public final void onClick(View view) {
        OutageFragment this$0 = this.fragment;
        ParameterChecks.requireParameter("this$0", this$0);
        this$0.reportOutage();
    }
}
