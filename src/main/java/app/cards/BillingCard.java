package app.cards;

import app.billing4.BillingViewModel;
import app.home.ActionDispatcher;

/** The bill card of the storm-mode wallet billing screen (a Bill row of HomeCardsAdapter). */
public final class BillingCard extends ActionDispatcher<BillingViewModel> {
    public final boolean stormMode;

    public BillingCard(boolean stormMode) {
        this.stormMode = stormMode;
        type = ActionType.Bill;
        model = new BillingViewModel();
    }
}
