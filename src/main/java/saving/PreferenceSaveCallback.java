package saving;

import app.alerts.AlertPreferencesPresenter;
import app.service.ResponseCallback;
import com.google.android.gms.internal.measurement.B_2;

/** After the alert language is saved, saves the preferences; a failure ends the save (706). */
public final class PreferenceSaveCallback implements ResponseCallback<Object> {
    private final AlertPreferencesPresenter presenter;

    public PreferenceSaveCallback(AlertPreferencesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(B_2 response) {
        if (response.a()) {
            presenter.loadPreferences();
        } else {
            presenter.setLoadFailed(true);
            AlertPreferencesPresenter.notifyUnavailable(presenter);
        }
    }
}
