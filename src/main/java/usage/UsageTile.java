package usage;

import app.home.ActionDispatcher;
import app.mibetec.MibeTecViewModel;

/** The home usage card; loading it loads the usage comparison (force clears the cached session first). */
public final class UsageTile extends ActionDispatcher<MibeTecViewModel> {
    public UsageTile() {
        type = ActionType.Usage;
    }

    @Override
    public void load(boolean force) {
        model.loadAnalysis(force);
    }
}
