package loading;

import app.alerts.AlertPreferencesPresenter;
import app.billing3.Meter;
import app.service.ResponseCallback;
import app.service.ApiResponse;
import java.util.List;

/** Fills the alert preferences screen with the fetched preferences, or flags the load as failed. */
public final class AccountLoadCallback implements ResponseCallback<List<Meter>> {
    private final AlertPreferencesPresenter presenter;

    public AccountLoadCallback(AlertPreferencesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(ApiResponse response) {
        presenter.setLoading(false);
        if (response.isSuccessful() && response.data != null) {
            presenter.loaded = true;
            AlertPreferencesPresenter.applyPreferences(presenter, (List<Meter>) response.data);
        } else {
            presenter.loaded = false;
            presenter.setLoadFailed(true);
        }
    }
}
