package app.callbacks;

import app.alerts.AlertPreferencesViewModel;
import app.service.ResponseCallback;
import app.storage.room.Notification2;
import app.service.ApiResponse;
import java.util.List;

/** Shows the synced account alerts; a failed sync leaves the list empty and allows another try. */
public final class AccountsCallback implements ResponseCallback<List<Notification2>> {
    private final AlertPreferencesViewModel viewModel;

    public AccountsCallback(AlertPreferencesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(ApiResponse response) {
        viewModel.requested = false;
        if (response.isSuccessful() && response.data != null) {
            viewModel.setAccounts((List<Notification2>) response.data);
        } else {
            viewModel.pendingSync = true;
        }
        viewModel.notifyFieldChanged(55);
        viewModel.notifyFieldChanged(57);
    }
}
