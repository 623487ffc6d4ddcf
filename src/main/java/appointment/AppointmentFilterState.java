/*
 * Observable view-model state that holds an appointment list alongside the move service and string
 * resolver used with it.
 */
package appointment;

import app.account.ObservableViewModel;

import app.service.MoveServiceApi;
import app.service.StringResolver;

import java.util.ArrayList;

public final class AppointmentFilterState extends ObservableViewModel {
    public MoveServiceApi serviceApi;
    public ArrayList appointments;
    public StringResolver stringResolver;
}
