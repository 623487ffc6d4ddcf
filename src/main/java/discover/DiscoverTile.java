package discover;

import app.graphics.RowModel;
import app.home.ActionDispatcher;

/** The home discover card. */
public final class DiscoverTile extends ActionDispatcher<RowModel> {
    public DiscoverTile() {
        type = ActionType.Discover;
        model = new RowModel();
    }
}
