/*
 * Runs one of four click actions, chosen by kind. Kind 0 reopens the main screen from a
 * BillReportFragment. Kind 1 reloads a BillViewFragment's list model with true. Kind 2 closes a
 * ModalActivity with result code 44. Any other kind reports a DatePickerFragment's date. The
 * target must have the type the kind expects, or the cast fails on click.
 */
package app.bill.report;

import android.app.Activity;
import android.view.View;

import app.billing2.BillViewFragment;
import app.billing2.ListModel;
import app.dialogs.DatePickerFragment;

import com.draratix.mobile.ui.common.ModalActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public DialogClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((BillReportFragment) target).openMainScreen();
                break;
            case 1:
                ((ListModel) ((BillViewFragment) target).viewModel).reload(true);
                break;
            case 2: {
                Activity activity = (ModalActivity) target;
                // Sets the result before finish() so the calling activity receives 44.
                activity.setResult(44);
                activity.finish();
                break;
            }
            default: {
                DatePickerFragment picker = (DatePickerFragment) target;
                picker.playFeedback();
                DatePickerFragment.OnDateSetListener listener = picker.listener;

                // The listener is optional; without one no date is reported, but feedback still
                // plays and i0(false, false) still runs.
                if (listener != null) {
                    // Passes three fields of the picker's calendar in the order year, month, day,
                    // which matches the (y, m, d) parameters of onDateSet.
                    listener.onDateSet(picker.calendar.get(1), picker.calendar.get(2), picker.calendar.get(5));
                }
                picker.i0(false, false);
            }
        }
    }
}
