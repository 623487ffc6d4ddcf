package saving;

import app.alerts.AlertPreferencesPresenter;
import app.service.ResponseCallback;
import app.service.ApiResponse;

/** After the alert language is saved, saves the preferences; a failure ends the save (706). */
public final class PreferenceSaveCallback implements ResponseCallback<Object> {
    private final AlertPreferencesPresenter presenter;

    public PreferenceSaveCallback(AlertPreferencesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (response.isSuccessful()) {
            presenter.loadPreferences();
        } else {
            presenter.setLoadFailed(true);
            AlertPreferencesPresenter.notifyUnavailable(presenter);
        }
    }
}
