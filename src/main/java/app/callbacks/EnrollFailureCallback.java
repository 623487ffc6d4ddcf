package app.callbacks;

import app.alerts.AlertPreferencesPresenter;
import app.service.ResponseCallback;

import app.service.ApiResponse;

/** eBill unenrollment result after saving alert preferences: a failure is kept, then the save result (706) is reported. */
public final class EnrollFailureCallback implements ResponseCallback<Object> {
    public final AlertPreferencesPresenter presenter;

    public EnrollFailureCallback(AlertPreferencesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(ApiResponse result) {
        if (!result.isSuccessful()) {
            presenter.setLoadFailed(true);
        }
        AlertPreferencesPresenter.notifyUnavailable(presenter);
    }
}
