/*
 * Kind 0 passes a response straight to a dispatcher. Any other kind builds up to three chart bars
 * from usage periods on a bubble model. As a date listener, it also turns a picked day into the
 * stop date on the fragment's stop-service view model. labels and usages are filled in parallel,
 * so a bar index also indexes usages, which PaymentCallbackRouter relies on.
 */
package app.billing.flow;

import app.service.ResponseCallback;
import app.datepicker.DateChooserDialog;
import K5.CallbackDispatcher;
import app.stopservice.StopServiceViewModel;
import analytics.Analytics;
import app.billing3.UsagePeriod;

import com.draratix.mobile.ui.more.moving.stop_service.DateSelectionFragment;
import app.service.ApiResponse;

import usage.BubbleModel;
import app.model.BarItemData;
import app.util.CalendarFactory;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *
 * kind=0: {@link CallbackDispatcher}
 * any other kind: {@link BubbleModel}
 * date picks: {@link DateSelectionFragment}
 *
 */
public final class DateSelectionCallback implements ResponseCallback, DateChooserDialog.OnDateChosenListener {
    public final int kind;
    public final Object target;

    public DateSelectionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ApiResponse response) {
        switch (kind) {
            case 0: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) target;
                dispatcher.onResult(response);
                break;
            }
            default: {
                BubbleModel model = (BubbleModel) target;
                // Loading is cleared before the success check, so it ends on failure too.
                model.loading = false;
                model.notifyFieldChanged(480);
                if (response.isSuccessful()) {
                    model.error = false;
                    model.chartState.usageData.periods = (List<UsagePeriod>) response.data;
                    model.labels.clear();
                    model.usages = new ArrayList<>();
                    List<UsagePeriod> periodList = model.chartState.usageData.periods;
                    // The year of the period at index 0 becomes the reference year. Only periods
                    // ending in that same year become bars, and the loop keeps scanning past other
                    // years until three are collected.
                    if (periodList != null && periodList.size() >= 1) {
                        // set year based on latest data
                        Date lastHistory = periodList.get(0).end;
                        Calendar lastHistoryCalendar = CalendarFactory.getCalendar();
                        lastHistoryCalendar.setTime(lastHistory);
                        model.year = String.valueOf(lastHistoryCalendar.get(Calendar.YEAR));
                        for (int x = 0; x < periodList.size() && model.labels.size() < 3; x++) {
                            UsagePeriod usagePeriod = periodList.get(x);
                            Date usageEnd = usagePeriod.end;

                            Calendar usageEndCalendar = CalendarFactory.getCalendar();
                            usageEndCalendar.setTime(usageEnd);
                            if (usageEndCalendar.get(Calendar.YEAR) == lastHistoryCalendar.get(Calendar.YEAR)) {
                                BarItemData data = new BarItemData();
                                data.label = BubbleModel.monthYearFormat.format(usagePeriod.end).toUpperCase();
                                data.valueLabel = BubbleModel.numberFormat.format(usagePeriod.offPeak);
                                // Off-peak values are scaled by 100 for the bar height, e.g. 0.35
                                // becomes 35.0.
                                data.value = (float) usagePeriod.offPeak * 100.0f;
                                // Inserting at index 0 reverses the input order: input periods p0,
                                // p1, p2 end up as bars [p2, p1, p0].
                                model.labels.add(0, data);
                                model.usages.add(0, usagePeriod);
                            }
                        }
                    }
                    // Selects the last bar, which is the period taken from index 0. When there are
                    // no bars this becomes -1.
                    model.selectedIndex = model.labels.size() - 1;
                    model.notifyFieldChanged(733);
                    model.notifyFieldChanged(107);
                    // The empty-state event is tracked only when not refreshing and no usages were
                    // found; smart-energy models use a different event name.
                    if (!model.refreshing && !model.hasUsages()) {
                        if (model.smartEnergy) {
                            Analytics.track("EmptyStateSmartEnergyHome");
                        } else {
                            Analytics.track("EmptyStatePeakSmart");
                        }
                    }
                } else {
                    model.error = true;
                }
                break;
            }
        }
    }

    @Override
    public void onDateChosen(int y, int m, int d) {
        DateSelectionFragment fragment = (DateSelectionFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        StopServiceViewModel viewModel = (StopServiceViewModel) fragment.viewModel;
        if (viewModel != null) {
            // LocalDate months start at 1, so the picker month is taken as zero-based; m = 0 gives
            // January.
            LocalDate localDate = LocalDate.of(y, m + 1, d);
            viewModel.setSelectedStopDate(localDate);
        }
    }
}
