package app.enroll;

import app.alerts.AlertPreferencesPresenter;
import app.service.ResponseCallback;

import app.service.ApiResponse;

/** eBill enrollment result after saving alert preferences (kind 2): a failure is kept, then the save result (706) is reported. */
public final class EnrollClickListener implements ResponseCallback<Object> {
    public final int kind;
    public final Object target;

    public EnrollClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(ApiResponse result) {
        AlertPreferencesPresenter presenter = (AlertPreferencesPresenter) this.target;
        if (!result.isSuccessful()) {
            presenter.setLoadFailed(true);
        }
        AlertPreferencesPresenter.notifyUnavailable(presenter);
    }
}
