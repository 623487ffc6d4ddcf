package outage;

import app.home.ActionDispatcher;
import app.outage.Outage;

/** The home outage card; its actions go to the card's listener. */
public final class OutageTile extends ActionDispatcher<Outage> {
    public OutageTile() {
        type = ActionType.Outage;
        model = new Outage();
    }

    @Override
    public void setListener(ActionListener listener) {
        super.setListener(listener);
        model.actionListener = listener;
    }
}
