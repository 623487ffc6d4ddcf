/*
 * Takes the date chosen in the picker and stores it as the selected start date on the
 * start-service fragment's view model.
 */
package app.moving;

import app.datepicker.DateChooserDialog;

import com.draratix.mobile.ui.more.moving.move_service.StartServiceFragment;

import java.time.LocalDate;

public final class StartServiceDateListener implements DateChooserDialog.OnDateChosenListener {
    public final StartServiceFragment fragment;

    public StartServiceDateListener(StartServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChosen(int year, int month, int day) {
        StartServiceFragment fragment = this.fragment;
        StartDateViewModel viewModel = (StartDateViewModel) fragment.viewModel;
        // A null view model means the chosen date is dropped.
        if (viewModel != null) {
            // the picker reports zero-based months
            LocalDate map = LocalDate.of(year, month + 1, day);
            viewModel.setSelectedStartDate(map);
        }
    }

}
