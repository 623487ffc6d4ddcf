/*
 * Routes clicks from four screens by kind. Kind 0 runs AutoPayActivity's primary action, kind 1
 * runs an info dialog's confirm callback and closes it, and kind 2 moves a new-address fragment to
 * the confirm-address destination. Any other kind opens a date picker for stopping service. The
 * picker starts on the date already selected in the stop-service view model, or on today.
 */
package app.billing.flow;

import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.more.moving.move_service.NewAddressFragment;
import com.draratix.mobile.ui.more.moving.stop_service.DateSelectionFragment;

import java.time.LocalDate;

import app.analytics.ScreenAnalytics;
import app.binding.AnalyticsConstants;
import app.tordalor.InfoDialogFragment;
import app.stopservice.StopServiceState;
import app.stopservice.StopServiceViewModel;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.datepicker.DateChooserDialog;

public final class DateSelectClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DateSelectClickListener(int i, Object t) {
        this.kind = i;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = AutoPayActivity.NO_FLAG;
                AutoPayActivity autoPayActivity = (AutoPayActivity) target;
                autoPayActivity.onPrimaryAction();
                break;
            case 1:
                InfoDialogFragment infoDialogFragment = (InfoDialogFragment) target;
                Intrinsics.checkNotNullParameter(infoDialogFragment, "this$0");
                // The confirm callback is optional; it runs first when set, and the dialog is
                // dismissed either way.
                Function0<Unit> function0 = infoDialogFragment.onConfirmCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                infoDialogFragment.dismiss();
                break;
            case 2:
                final NewAddressFragment newAddressFragment = (NewAddressFragment) target;
                Intrinsics.checkNotNullParameter(newAddressFragment, "this$0");
                NavHostFragment.findNavController(newAddressFragment).navigate(R.id.confirmAddressFragment, null);
                break;
            default:
                final DateSelectionFragment dateSelectionFragment = (DateSelectionFragment) target;
                dateSelectionFragment.getClass();
                // The calendar tap is logged before the picker opens, even if opening then fails.
                ScreenAnalytics.log(AnalyticsConstants.INSTANCE, AnalyticsConstants.ActionEvent.calendar);
                try {
                    StopServiceViewModel stopServiceViewModel = (StopServiceViewModel) dateSelectionFragment.viewModel;
                    // A missing view model and an unset date both fall back to today's date.
                    LocalDate date = stopServiceViewModel == null ? null : stopServiceViewModel.getSelectedDate();
                    if (date == null) {
                        date = LocalDate.now();
                    }
                    // the picker takes a zero-based month
                    DateChooserDialog datePicker = DateChooserDialog.newInstance(new DateSelectionCallback(2, dateSelectionFragment), date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
                    // Only the workdays from the fragment's shared state can be picked; that
                    // state's value must be a StopServiceState or the cast fails.
                    datePicker.setSelectableDays(((StopServiceState) dateSelectionFragment.sharedState.getValue()).getWorkdays());
                    datePicker.show(dateSelectionFragment.getChildFragmentManager(), "date_dialog");
                } catch (IllegalStateException ignored) {
                }
        }
    }
}
