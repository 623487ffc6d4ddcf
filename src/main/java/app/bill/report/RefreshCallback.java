/*
 * Acts as the pull-to-refresh listener for BillReportFragment and as the response callback for two
 * view models, chosen by kind. onRefresh ignores kind and always treats target as a
 * BillReportFragment. It clears loading, fetches status, refreshes payments with true and
 * refreshes the remote config. onResult with kind 1 copies a loaded HomeProfile into an
 * ApplicantModel; any other kind stores a BillHistory on a ScheduleViewModel and selects an entry.
 * An instance works only in the role whose target type it was built with.
 */
package app.bill.report;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.service.ApiResponse;

import app.account.BaseFragment;
import homeprofile.dialogs.ApplicantModel;
import app.billing3.HomeProfile;
import app.billing3.BillHistory;
import app.galberel.ScheduleViewModel;
import app.service.ResponseCallback;
import app.binding.RemoteConfig;

import java.util.ArrayList;

public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener, ResponseCallback {
    public final Object target;
    public final int kind;

    public RefreshCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        BaseFragment fragment = (BillReportFragment) target;
        PaymentStatusViewModel model = (PaymentStatusViewModel) fragment.viewModel;
        model.loading = false;
        model.notifyFieldChanged(465);
        PaymentStatusViewModel paymentModel = (PaymentStatusViewModel) fragment.viewModel;

        // TaggedCallback with tag 0 receives the fetchStatus result for this payment model.
        paymentModel.observable.fetchStatus(new TaggedCallback(0, paymentModel));
        ((PaymentStatusViewModel) fragment.viewModel).refreshPayments(true);
        RemoteConfig.INSTANCE.refreshConfig();
    }

    @Override
    public void onResult(ApiResponse response) {
        switch (this.kind) {
            case 1:
                ApplicantModel applicantModel = (ApplicantModel) target;

                // On success, each profile field is copied and then its field number is notified;
                // updateBindings follows every copy except the last (899).
                boolean hasResult = response.isSuccessful();
                if (hasResult) {
                    Object value = response.data;
                    applicantModel.loaded = true;
                    // profile is assigned here and read back by the following lines, so this
                    // assignment must stay first.
                    HomeProfile info = applicantModel.profile = (HomeProfile) value;
                    applicantModel.accountType = info.dwellingType;
                    applicantModel.notifyFieldChanged(265);
                    applicantModel.updateBindings();
                    applicantModel.genderType = applicantModel.profile.heatType;
                    applicantModel.notifyFieldChanged(397);
                    applicantModel.updateBindings();
                    applicantModel.age = applicantModel.profile.numberOfAdults;
                    applicantModel.notifyFieldChanged(552);
                    applicantModel.updateBindings();
                    applicantModel.gender = applicantModel.profile.numberOfChildren;
                    applicantModel.notifyFieldChanged(555);
                    applicantModel.updateBindings();
                    applicantModel.weight = applicantModel.profile.squareFeet;
                    applicantModel.notifyFieldChanged(899);
                } else {
                    applicantModel.loaded = false;
                }

                // These steps run on success and failure alike: validation ends and fields 480,
                // 319 and 232 are notified.
                applicantModel.validating = false;
                applicantModel.notifyFieldChanged(480);
                applicantModel.notifyFieldChanged(319);
                applicantModel.notifyFieldChanged(232);
                break;
            default:
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) target;

                boolean hasResult2 = response.isSuccessful();
                // A successful response with non-null data stores the schedule, notifies 924,
                // selects an entry and leaves through break, so loading and scheduleLoaded are
                // left as they were. A failure or null data falls through to clear loading and set
                // scheduleLoaded.
                if (hasResult2) {
                    Object value2 = response.data;
                    if (value2 != null) {
                        BillHistory schedule = scheduleViewModel.rewardsSchedule = (BillHistory) value2;

                        // dirty makes the starting entry get chosen once. The first group whose
                        // status lacks "LCR" is taken, but only while selectedIndex2 is still 0.
                        // For example, statuses LCR, other, LCR give index 1.
                        if (scheduleViewModel.dirty) {
                            scheduleViewModel.dirty = false;
                            ArrayList items = schedule.items;

                            for (BillHistory.Group2 group : (ArrayList<BillHistory.Group2>) items) {
                                if (!group.status.contains("LCR") && scheduleViewModel.selectedIndex2 == 0) {
                                    // indexOf finds this same group, since rewardsSchedule.items
                                    // is the list being iterated.
                                    scheduleViewModel.selectedIndex2 = scheduleViewModel.rewardsSchedule.items.indexOf(group);
                                    break;
                                }
                            }
                        }

                        scheduleViewModel.notifyFieldChanged(924);
                        scheduleViewModel.selectEntry(scheduleViewModel.selectedIndex2);
                        break;
                    }
                }

                scheduleViewModel.loading = false;
                scheduleViewModel.notifyFieldChanged(480);
                scheduleViewModel.scheduleLoaded = true;
        }

    }
}
