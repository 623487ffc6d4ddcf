/*
 * Takes the date chosen in the picker and stores it as the selected stop date on the review
 * fragment's view model.
 */
package app.moving;

import app.datepicker.DateChooserDialog;

import com.draratix.mobile.ui.more.moving.move_service.MoveReviewFragment;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceState;

import java.time.LocalDate;

public final class MoveReviewDateListener implements DateChooserDialog.OnDateChosenListener {
    public final MoveReviewFragment fragment;

    public MoveReviewDateListener(MoveReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChosen(int year, int month, int day) {
        MoveReviewFragment fragment = this.fragment;
        MoveServiceState viewModel = (MoveServiceState) fragment.viewModel;
        // With no view model the chosen date is dropped and nothing is stored.
        if (viewModel != null) {
            // the picker reports zero-based months
            LocalDate stopDate = LocalDate.of(year, month + 1, day);
            // Example: month 11 from the picker becomes month 12 here; an impossible day makes
            // LocalDate.of throw DateTimeException before anything is stored.
            viewModel.setSelectedStopDate(stopDate);
        }
    }

}
