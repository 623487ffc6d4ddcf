package usage;

import app.home.ActionDispatcher;

/** The home usage card. */
public final class UsageTile extends ActionDispatcher<UsageModel> {
    public UsageTile() {
        type = ActionType.Usage;
    }
}
