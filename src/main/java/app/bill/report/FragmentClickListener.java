/*
 * Handles clicks for three fragment screens, chosen by kind. Kind 0 calls refreshPayments(false)
 * on a BillReportFragment's view model. Kind 1 plays feedback and cancels a DatePickerFragment's
 * Dialog. Any other kind opens a date picker for MoveReviewFragment. That picker starts on the
 * move date already selected in the view model, or on today. A MoveReviewDateListener wrapping the
 * review fragment receives the chosen date, and the activity view model's minimum selectable date
 * bounds the picker.
 */
package app.bill.report;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialogs.DatePickerFragment;
import app.moving.MoveReviewDateListener;

import com.draratix.mobile.ui.more.moving.move_service.MoveReviewFragment;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceState;

import java.time.LocalDate;

public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public FragmentClickListener(int id, Fragment fragment) {
        this.kind = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ((PaymentStatusViewModel) ((BillReportFragment) fragment).viewModel).refreshPayments(false);
                break;
            case 1: {
                DatePickerFragment picker = (DatePickerFragment) fragment;
                picker.playFeedback();
                // cancel() is skipped when this Dialog reference is null.
                Dialog dialog = picker.o0;
                if (dialog != null) {
                    dialog.cancel();
                }
                break;
            }
            default: {
                MoveReviewFragment reviewFragment = (MoveReviewFragment) fragment;

                try {
                    MoveServiceState state = (MoveServiceState) reviewFragment.viewModel;
                    LocalDate date;
                    // Falls back to today when there is no view model or no selected date; the
                    // assignment inside the condition runs only when state is non-null.
                    if (state == null || (date = state.selectedDate()) == null) {
                        date = LocalDate.now();
                    }

                    DatePickerFragment picker = DatePickerFragment.newInstance(
                            new MoveReviewDateListener(reviewFragment),
                            date.getYear(),
                            date.getMonthValue() - 1,
                            date.getDayOfMonth()
                    );
                    // Applies the minimum date before show() so the picker is bounded from its
                    // first display.
                    picker.configure(reviewFragment.getActivityViewModel().getMinSelectableDate());
                    picker.show(reviewFragment.getChildFragmentManager(), "date_dialog");
                } catch (IllegalStateException e) {
                }
            }
        }
    }
}
