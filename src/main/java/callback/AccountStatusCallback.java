package callback;

import app.billing3.AccountDetails;
import app.releaseinfo.StatusModel;
import app.service.ResponseCallback;

import app.service.ApiResponse;

/** Account-details result of the release-of-information screen: ends loading and shows the account's current release option. */
public final class AccountStatusCallback implements ResponseCallback<AccountDetails> {
    public final StatusModel model;

    public AccountStatusCallback(StatusModel model) {
        this.model = model;
    }

    @Override
    public final void onResult(ApiResponse result) {
        StatusModel model = this.model;
        model.loading = false;
        model.loaded = result.isSuccessful();
        if (result.isSuccessful() && result.data != null) {
            model.accountDetails = (AccountDetails) result.data;
            model.selectOption(model.accountDetails.releaseOfInformation);
        }
        model.notifyPropertyChanged(489);
        model.notifyPropertyChanged(306);
        model.notifyPropertyChanged(806);
    }
}
