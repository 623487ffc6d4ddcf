/*
 * Observable state for an appointment list: the service used to fetch it, the loaded records, and
 * loaded and refreshing flags.
 */
package appointment;

import app.account.ObservableViewModel;

import app.billing3.AppointmentRecord;

import app.service.MoveServiceApi;

import java.util.List;

public final class AppointmentListState extends ObservableViewModel {
    public MoveServiceApi account;
    public List<AppointmentRecord> appointments;
    public boolean loaded;
    public boolean refreshing;
}
