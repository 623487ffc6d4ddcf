package app.language;

import app.alerts.AlertPreferencesPresenter;
import app.service.ResponseCallback;
import com.google.android.gms.internal.measurement.B_2;

/** Ends the alert language update: the preferences count as loaded when it was saved. */
public final class SaveLanguageCallback implements ResponseCallback<Object> {
    private final AlertPreferencesPresenter presenter;

    public SaveLanguageCallback(AlertPreferencesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(B_2 response) {
        presenter.loaded = response.a();
        presenter.setUpdating(false);
    }
}
