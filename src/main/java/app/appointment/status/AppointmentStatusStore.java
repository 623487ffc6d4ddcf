package app.appointment.status;

import com.draratix.mobile.DraratixMobileApplication;

import java.util.ArrayList;
import java.util.List;

import app.billing3.AppointmentRecord;
import app.billing3.Settings2;
import app.home.HomeCardItem;
import app.service.MoveServiceApi;

/** State of the home appointment card: the account's appointments and the status they give. */
public final class AppointmentStatusStore extends HomeCardItem {

    public enum Status { LOADING, EMPTY, MULTIPLE, CANCELED, CONFIRMED, TODAY, TOMORROW, ONOURWAY, INPROGRESS, COMPLETE }

    public final MoveServiceApi serviceApi = DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi();
    public List<AppointmentRecord> appointments = new ArrayList<>();
    public AppointmentRecord currentAppointment;
    public Status status = Status.LOADING;

    /** The settings shared by the home cards (never null). */
    public Settings2 getSettings() {
        return getStateOrDefault();
    }

    public void setStatus(Status status) {
        this.status = status;
        notifyAllChanged();
    }
}
