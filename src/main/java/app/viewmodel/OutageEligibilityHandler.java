/*
 * Handles the eligibility lookup result for the outage report. It clears the submitting state and
 * stores the returned Preference on the view model's outage details, or a default one on failure.
 * It then derives the eligible, requiresReview and addressValid flags from that Preference and
 * notifies two bound fields so the view re-reads them.
 */
package app.viewmodel;

import app.billing3.Preference;
import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class OutageEligibilityHandler implements ResponseCallback<Preference> {
    public final ReportOutageViewModel viewModel;

    public OutageEligibilityHandler(ReportOutageViewModel reportOutageViewModel) {
        this.viewModel = reportOutageViewModel;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        ReportOutageViewModel reportOutageViewModel = this.viewModel;
        // This runs before either branch, so the loader stops and the accessibility announcement
        // fires on failure as well.
        reportOutageViewModel.setSubmitting(false);
        if (apiResponse.isSuccessful()) {
            Object objData = apiResponse.data;
            reportOutageViewModel.outageDetails.preference = (Preference) objData;
        } else {
            // A failed lookup still leaves a non-null preference, so the reads below never hit
            // null, and with dismissed false the report is marked ineligible.
            Preference preference = new Preference();
            preference.dismissed = false;
            reportOutageViewModel.outageDetails.preference = preference;
        }
        Preference selectedPref = reportOutageViewModel.outageDetails.preference;
        reportOutageViewModel.requiresReview = false;
        boolean dismissed = selectedPref.dismissed;
        reportOutageViewModel.eligible = dismissed;
        if (dismissed && selectedPref.seen) {
            reportOutageViewModel.requiresReview = true;
        }
        String key = selectedPref.key;
        // A null key counts as invalid; for example, a key of "Improper address" gives false, and
        // any other non-null key without that word gives true.
        reportOutageViewModel.addressValid = key != null && !key.contains("Improper");
        if (reportOutageViewModel.requiresReview) {
            boolean z = reportOutageViewModel.eligible;
        }
        reportOutageViewModel.outageDetails = reportOutageViewModel.outageDetails;
        reportOutageViewModel.notifyFieldChanged(589);
        reportOutageViewModel.notifyFieldChanged(922);
    }
}
