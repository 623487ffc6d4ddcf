package upgrade;

import app.billing3.Credentials;
import app.home.ActionDispatcher;
import app.service.ResponseCallback;

/** The home update banner: loads the global update message into its model, which the banner shows and opens. */
public final class UpgradeTile extends ActionDispatcher<UpgradeModel> {
    public UpgradeTile() {
        type = ActionType.Upgrade;
        model = new UpgradeModel();
    }

    @Override
    public void load(boolean force) {
        if (model.reportApi == null) return;
        model.reportApi.fetchCredentials((ResponseCallback<Credentials>) result -> {
            model.credentials = (Credentials) result.data;
            model.notifyAllChanged();
        });
    }
}
