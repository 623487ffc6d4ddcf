package pay;

import app.home.ActionDispatcher;

/** The home pay card. */
public final class PayTile extends ActionDispatcher<PayModel> {
    public PayTile(boolean oneTouch) {
        type = ActionType.Pay;
        model = new PayModel(oneTouch);
    }
}
