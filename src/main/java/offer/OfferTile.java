package offer;

import com.draratix.mobile.DraratixMobileApplication;

import app.billing3.Account2;
import app.home.ActionDispatcher;
import app.promo.PromoItem;
import service.ServiceFactory;

/** The home offer card: the promo card on the selected account's details. */
public final class OfferTile extends ActionDispatcher<PromoItem> {
    public OfferTile() {
        type = ActionType.Offer;
        ServiceFactory services = DraratixMobileApplication.Services.getServiceFactory();
        Account2 selected = services.getMoveServiceApi().getSelected();
        model = new PromoItem(services.getStringResolver(), services.getConfigService(), selected != null ? selected.utility : null);
    }
}
