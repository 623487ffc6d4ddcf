/*
 * Handles a click by kind: kind 0 opens the payment terms page in WebviewActivity from a
 * NewPaymentActivity and tracks the view, and any other kind opens ReleaseOfInformationActivity
 * from a SecuritySettingsFragment and records an event. The target is cast to the type each kind
 * expects.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.binding.AnalyticsNames;
import app.model.SecuritySettingsFragment;
import analytics.Analytics;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.common.container.WebviewActivity;
import com.draratix.mobile.ui.more.release_of_info.ReleaseOfInformationActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TermsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                NewPaymentActivity activity = (NewPaymentActivity) obj;
                Intent intent = new Intent(activity, WebviewActivity.class);
                intent.putExtra("activity_title", activity.getString(R.string.payment_terms_title));
                // The page title and address both come from string resources, so they follow the
                // app's resources.
                intent.putExtra("webview_url", activity.getString(R.string.payment_terms_url));
                intent.putExtra("isStormMode", activity.getIntent().getBooleanExtra("isStormMode", false));
                activity.startActivity(intent);
                // The terms view is tracked after the activity has been started.
                AnalyticsTracker.trackEvent(AnalyticsNames.INSTANCE, AnalyticsNames.Event.view_terms);
                return;
            default:
                Fragment fragment = (SecuritySettingsFragment) obj;
                // Results return to the fragment under request code 5; the host's isStormMode
                // extra, false when absent, is forwarded.
                fragment.startActivityForResult(new Intent(fragment.requireActivity(), ReleaseOfInformationActivity.class).putExtra("isStormMode", fragment.requireActivity().getIntent().getBooleanExtra("isStormMode", false)), 5, null);
                Analytics.recordEvent("ReleaseInfoOffer");
                return;
        }
    }
}
