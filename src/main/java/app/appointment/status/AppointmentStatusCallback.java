/*
 * Turns the appointment fetch response into a display status on the shared store. A failed call or
 * an empty list gives EMPTY, and more than one appointment gives MULTIPLE. A single appointment is
 * kept as the current one, and its numeric status code picks the state. For code 67 the start date
 * further decides between TODAY, TOMORROW and CONFIRMED.
 */
package app.appointment.status;

import android.text.format.DateUtils;

import app.billing3.AppointmentRecord;
import app.service.ApiResponse;
import app.service.ResponseCallback;

import java.util.List;

public final class AppointmentStatusCallback implements ResponseCallback {

    /**
     * Store written by onResult; the list and current appointment are set on it before setStatus
     * runs, so they are already in place when the status changes.
     */
    public final AppointmentStatusStore viewModel;

    public AppointmentStatusCallback(AppointmentStatusStore viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(ApiResponse response) {
        AppointmentStatusStore store = viewModel;
        boolean successful = response.isSuccessful();
        AppointmentStatusStore.Status empty = AppointmentStatusStore.Status.EMPTY;
        if (successful) {
            // Assigns the list before checking its size, so the store holds the fetched list in
            // every successful case, including empty and multiple.
            if ((store.appointments = (List) response.data).size() == 0) {
                store.setStatus(empty);
            } else if (store.appointments.size() > 1) {
                store.setStatus(AppointmentStatusStore.Status.MULTIPLE);
            } else {
                AppointmentRecord appointment = store.appointments.get(0);
                store.currentAppointment = appointment;
                int statusCode = appointment.status;
                // Code 0 gives CANCELED, 136 ONOURWAY, 206 INPROGRESS and 270 COMPLETE; any code
                // not handled here sets no status in this call.
                if (statusCode != 0) {
                    if (statusCode != 67) {
                        if (statusCode != 136) {
                            if (statusCode != 206) {
                                if (statusCode == 270) {
                                    store.setStatus(AppointmentStatusStore.Status.COMPLETE);
                                }
                            } else {
                                store.setStatus(AppointmentStatusStore.Status.INPROGRESS);
                            }
                        } else {
                            store.setStatus(AppointmentStatusStore.Status.ONOURWAY);
                        }
                    } else if (DateUtils.isToday(appointment.startDate.getTime())) {
                        store.setStatus(AppointmentStatusStore.Status.TODAY);
                    } else if (DateUtils.isToday(store.currentAppointment.startDate.getTime() - 86400000L)) {
                        // a date one day ahead is tomorrow
                        store.setStatus(AppointmentStatusStore.Status.TOMORROW);
                    } else {
                        store.setStatus(AppointmentStatusStore.Status.CONFIRMED);
                    }
                } else {
                    store.setStatus(AppointmentStatusStore.Status.CANCELED);
                }
            }
        } else {
            store.setStatus(empty);
        }
    }
}
