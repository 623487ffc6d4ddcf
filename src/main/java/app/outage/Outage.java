package app.outage;

import app.billing3.Event;
import app.billing3.Payment;
import app.home.ActionDispatcher;
import app.home.HomeCardItem;
import app.service.StringResolver;
import app.util.CalendarFactory;
import com.draratix.mobile.DraratixMobileApplication;

import java.text.SimpleDateFormat;

/** Model of the home outage card: the power status of the account, its outage event and report. */
public class Outage extends HomeCardItem {
    public enum Status { LOADING, ON, OFF, NOPAY, GAS_ONLY, FINALED, ERROR }

    public Status status = Status.LOADING;
    public Event event;
    public Payment payment;
    public ActionDispatcher.ActionListener actionListener;
    public final SimpleDateFormat dateFormat = CalendarFactory.createDateFormat("MMM d, h:mm a");
    public final StringResolver stringProvider = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();

    /** An outage is active while the power is off or an outage event is open. */
    public boolean isActive() {
        return status == Status.OFF || event != null;
    }
}
