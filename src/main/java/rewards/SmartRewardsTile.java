package rewards;

import app.home.ActionDispatcher;

/** The home smart rewards card. */
public final class SmartRewardsTile extends ActionDispatcher<SmartRewardsModel> {
    public SmartRewardsTile() {
        type = ActionType.SmartRewards;
    }
}
