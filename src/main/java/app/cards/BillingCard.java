package app.cards;

import app.billing4.BillingViewModel;
import app.home.ActionDispatcher;

import com.draratix.mobile.DraratixMobileApplication;

/** The Pay card of HomeCardsAdapter (Home's pay slot, and the storm-mode wallet billing screen's single card). */
public final class BillingCard extends ActionDispatcher<BillingViewModel> {
    public final boolean stormMode;

    public BillingCard(boolean stormMode) {
        this.stormMode = stormMode;
        type = ActionType.Pay;
        model = new BillingViewModel();
        model.account = DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi();
        model.filter = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
    }
}
