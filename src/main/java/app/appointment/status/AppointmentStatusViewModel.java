/*
 * Drives loading of the appointment status card. load fetches appointments only for one configured
 * brand, when settings do not hide appointments and the account has an account number, and marks
 * the store LOADING until AppointmentStatusCallback settles it; every other path sets EMPTY at
 * once.
 */
package app.appointment.status;

import app.base.Environments;
import app.config.service.Brand;
import app.home.ActionDispatcher;
import app.service.MoveServiceApi;

public final class AppointmentStatusViewModel extends ActionDispatcher {

    public final AppointmentStatusStore state = new AppointmentStatusStore();

    public AppointmentStatusViewModel() {
        this.type = ActionType.Appointment;
    }

    @Override
    public final Object getState() {
        return state;
    }

    @Override
    public final void load(boolean loading) {
        AppointmentStatusStore state = this.state;
        if (Environments.brand == Brand.PECO && !state.getSettings().appointmentsHidden) {
            MoveServiceApi serviceApi = state.serviceApi;
            if (serviceApi.getAccount() != null && serviceApi.getAccount().accountNumber != null) {
                state.setStatus(AppointmentStatusStore.Status.LOADING);
                // The callback writes into this same store, so the object returned by getState
                // shows the result.
                serviceApi.fetchAppointments(serviceApi.getAccount(), new AppointmentStatusCallback(state));
                return;
            }
        }
        state.setStatus(AppointmentStatusStore.Status.EMPTY);
    }
}
