package accountinfo;

import com.draratix.mobile.DraratixMobileApplication;

import app.graphics.RowModel;
import app.home.ActionDispatcher;
import service.ServiceFactory;

/** The home account information card. */
public final class AccountInfoTile extends ActionDispatcher<RowModel> {
    public AccountInfoTile() {
        type = ActionType.AccountInformation;
        ServiceFactory services = DraratixMobileApplication.Services.getServiceFactory();
        model = new RowModel(services.getStringResolver(), services.getMoveServiceApi());
    }
}
