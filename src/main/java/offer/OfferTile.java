package offer;

import app.home.ActionDispatcher;
import app.home.HomeCardItem;

/** The home offer card. */
public final class OfferTile extends ActionDispatcher<OfferTile.OfferModel> {
    public static class OfferModel extends HomeCardItem {
    }

    public OfferTile() {
        type = ActionType.Offer;
        model = new OfferModel();
    }
}
