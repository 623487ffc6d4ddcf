package events;

import app.billing3.AccountDetails;
import app.model.DetailViewModel;
import app.service.ResponseCallback;

import app.service.ApiResponse;

/** Watches the current account's details for the More tab (kind 4): each delivery updates its DetailViewModel. */
public final class Observer implements ResponseCallback<AccountDetails> {
    public final int kind;
    public final Object target;

    public Observer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(ApiResponse result) {
        if (result.isSuccessful() && result.data != null) {
            ((DetailViewModel) this.target).setDetails((AccountDetails) result.data);
        }
    }
}
