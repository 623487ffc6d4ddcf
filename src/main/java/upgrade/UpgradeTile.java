package upgrade;

import app.home.ActionDispatcher;

/** The home card asking to upgrade the device's system. */
public final class UpgradeTile extends ActionDispatcher<UpgradeModel> {
    public UpgradeTile() {
        type = ActionType.Upgrade;
        model = new UpgradeModel();
    }
}
