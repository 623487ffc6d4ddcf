package outage;

import app.billing3.Account2;
import app.billing3.Payment;
import app.home.ActionDispatcher;
import app.outage.Outage;
import app.service.DeviceDataApi;
import app.service.ResponseCallback;
import com.draratix.mobile.DraratixMobileApplication;
import app.service.ApiResponse;
import java.util.List;

/** The home outage card; its actions go to the card's listener. Loading it loads the selected account's power status. */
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

    @Override
    public void load(boolean force) {
        Account2 account = DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi().getSelectedAccount();
        if (account == null) return;
        DeviceDataApi outages = DraratixMobileApplication.Services.getServiceFactory().getOutageManager();
        outages.fetchOutageStatus(account, false, new ResponseCallback<List<Payment>>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(ApiResponse result) {
                List<Payment> statuses = (List<Payment>) result.data;
                Payment p = statuses == null || statuses.isEmpty() ? null : statuses.get(0);
                model.payment = p;
                // the status row's flags, as OutageStatusCallback keeps them (isDelinquent false: cut for non-payment)
                model.status = p == null ? Outage.Status.ERROR : p.gasOnly ? Outage.Status.GAS_ONLY : !p.isDelinquent ? Outage.Status.NOPAY
                        : p.isTransferServiceFeeApplied ? Outage.Status.FINALED : p.isBankAccount ? Outage.Status.OFF : Outage.Status.ON;
                model.event = p == null ? null : outages.getCachedReport(account, null);
                model.notifyAllChanged();
            }
        });
    }
}
