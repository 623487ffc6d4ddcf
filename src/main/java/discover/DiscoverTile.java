package discover;

import com.draratix.mobile.DraratixMobileApplication;

import app.graphics.RowModel;
import app.home.ActionDispatcher;
import service.ServiceFactory;

/** The home discover card. */
public final class DiscoverTile extends ActionDispatcher<RowModel> {
    public DiscoverTile() {
        type = ActionType.Discover;
        ServiceFactory services = DraratixMobileApplication.Services.getServiceFactory();
        model = new RowModel(services.getStringResolver(), services.getMoveServiceApi());
    }
}
