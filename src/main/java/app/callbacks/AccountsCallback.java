package app.callbacks;

import app.alerts.AlertPreferencesViewModel;
import app.service.ResponseCallback;
import app.storage.room.Notification2;
import com.google.android.gms.internal.measurement.B_2;
import java.util.List;

/** Shows the synced account alerts; a failed sync leaves the list empty and allows another try. */
public final class AccountsCallback implements ResponseCallback<List<Notification2>> {
    private final AlertPreferencesViewModel viewModel;

    public AccountsCallback(AlertPreferencesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(B_2 response) {
        viewModel.requested = false;
        if (response.a() && response.a != null) {
            viewModel.setAccounts((List<Notification2>) response.a);
        } else {
            viewModel.pendingSync = true;
        }
        viewModel.notifyFieldChanged(55);
        viewModel.notifyFieldChanged(57);
    }
}
