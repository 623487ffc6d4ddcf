package accountinfo;

import app.graphics.RowModel;
import app.home.ActionDispatcher;

/** The home account information card. */
public final class AccountInfoTile extends ActionDispatcher<RowModel> {
    public AccountInfoTile() {
        type = ActionType.AccountInformation;
        model = new RowModel();
    }
}
