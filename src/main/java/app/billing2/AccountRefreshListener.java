/*
 * Serves as three callbacks around one owner object, and each callback casts the owner to the type
 * it needs. onRefresh treats it as a BillViewFragment and refreshes its ListModel, create hands
 * the owner back unchanged, and onResult treats it as a ScheduleViewModel and applies a schedule
 * response to it. One instance therefore only works for the callbacks that match the owner it was
 * given.
 */
package app.billing2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.component.InstanceContainer;
import app.component.InstanceFactory;

import com.draratix.mobile.service.ServiceError;
import app.service.ApiResponse;

import app.galberel.ScheduleViewModel;

import app.service.ResponseCallback;

import java.util.List;

public final class AccountRefreshListener implements SwipeRefreshLayout.OnRefreshListener, InstanceFactory, ResponseCallback {
    /**
     * Never cast here; each callback casts it itself, so a wrong owner only fails when that
     * callback runs.
     */
    public final Object owner;

    public AccountRefreshListener(Object obj) {
        owner = obj;
    }

    @Override
    public final void onRefresh() {
        ((ListModel) ((BillViewFragment) owner).viewModel).refresh(true);
    }

    @Override
    public final Object create(InstanceContainer container) {
        return owner;
    }

    @Override
    public final void onResult(ApiResponse response) {
        ScheduleViewModel scheduleviewmodel = (ScheduleViewModel) owner;
        // A failed response, or no selected entry, only clears the busy flags; response.error is read
        // as a ServiceError only when the response itself failed.
        if (!response.isSuccessful() || scheduleviewmodel.getSelectedEntry() == null) {
            scheduleviewmodel.submitting = false;
            scheduleviewmodel.notifyFieldChanged(488);
            scheduleviewmodel.loading = false;
            scheduleviewmodel.notifyFieldChanged(480);
            // Example: a failed response with code fn-over-notfound leaves scheduleLoaded as it
            // was, while a failure with any other code sets it to true.
            if (!response.isSuccessful() && !((ServiceError) response.error).code.equalsIgnoreCase("FN-OVER-NOTFOUND")) {
                scheduleviewmodel.scheduleLoaded = true;
                return;
            }
            return;
        }
        // The overrides are stored before the busy flags clear, so observers notified below
        // already see the new list.
        scheduleviewmodel.overrides = (List) response.data;
        scheduleviewmodel.submitting = false;
        scheduleviewmodel.notifyFieldChanged(488);
        scheduleviewmodel.loading = false;
        scheduleviewmodel.notifyFieldChanged(480);
    }
}
