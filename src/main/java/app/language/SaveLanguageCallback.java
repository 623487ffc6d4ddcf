package app.language;

import app.alerts.AlertPreferencesPresenter;
import app.service.ResponseCallback;
import app.service.ApiResponse;

/** Ends the alert language update: the preferences count as loaded when it was saved. */
public final class SaveLanguageCallback implements ResponseCallback<Object> {
    private final AlertPreferencesPresenter presenter;

    public SaveLanguageCallback(AlertPreferencesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(ApiResponse response) {
        presenter.loaded = response.isSuccessful();
        presenter.setUpdating(false);
    }
}
