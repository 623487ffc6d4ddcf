/*
 * Stores the credentials from a status response on an AccountViewModel and notifies field 974 so
 * bound views refresh; OutageFragment creates one when field 210 changes.
 */
package app.bill.report;

import app.service.ApiResponse;

import app.billing3.Credentials;
import app.service.ResponseCallback;

public final class StatusCallback implements ResponseCallback<Credentials> {
    public final Object viewModel;

    public StatusCallback(Object viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(final ApiResponse response) {
        Credentials credentials = (Credentials) response.data;
        AccountViewModel model = (AccountViewModel) this.viewModel;
        // response.data is stored as it comes, even when it is null.
        model.credentials = credentials;
        model.notifyFieldChanged(974);
    }
}
