/*
 * Finishes a schedule load started by ScheduleViewModel.fetchSchedule. It stores the returned
 * schedule as pendingSchedule and always clears scheduleLoading under field 495, the same ID used
 * when loading began.
 */
package app.galberel;

import app.service.ApiResponse;

import app.billing3.BillHistory;
import app.billing3.Schedule;

import app.service.ResponseCallback;

public final class ScheduleLoadListener implements ResponseCallback {
    public final ScheduleViewModel viewModel;

    public ScheduleLoadListener(ScheduleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse apiResponse) {
        ScheduleViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // A successful reply is still handled as a failure if no entry is selected any more, for
        // example when rewardsSchedule is null.
        if (apiResponse.isSuccessful() && viewModel.getSelectedEntry() != null) {
            Schedule billSchedule = (Schedule) apiResponse.data;
            BillHistory.Group2 selected = viewModel.getSelectedEntry();
            // The schedule is kept only when both the data and the entry's title are non-null.
            // Otherwise loading simply ends, and no failure flag is set.
            if (!(billSchedule == null || selected == null || selected.title == null)) {
                viewModel.pendingSchedule = billSchedule;
                viewModel.notifyFieldChanged(744);
            }
            viewModel.scheduleLoading = false;
            viewModel.notifyFieldChanged(495);
            return;
        }
        // Reached on an error reply or when no entry is selected. It sets failed before ending
        // loading.
        viewModel.failed = true;
        viewModel.notifyFieldChanged(710);
        viewModel.scheduleLoading = false;
        viewModel.notifyFieldChanged(495);
    }
}
