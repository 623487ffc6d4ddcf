/*
 * Click handler for two fragments, chosen by action: 0 opens the prepaid page of a
 * BillViewFragment, and any other value opens a date chooser on a MoveReviewFragment. The chooser
 * starts at the move's start date, or today when the view model or its date is null, and its
 * earliest date comes from the activity view model.
 */
package app.billing2;

import app.account.BaseFragment;

import android.view.View;

import app.moving.MoveReviewDateListener;

import app.datepicker.DateChooserDialog;

import com.draratix.mobile.ui.more.moving.move_service.MoveReviewFragment;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceState;

import java.time.LocalDate;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final BaseFragment target;

    public FragmentClickListener(BaseFragment baseFragment, int i) {
        action = i;
        target = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((BillViewFragment) target).openPrepaidPage();
                break;
            default:
                MoveReviewFragment fragment = (MoveReviewFragment) target;
                try {
                    MoveServiceState viewModel = (MoveServiceState) fragment.viewModel;
                    LocalDate date = LocalDate.now();
                    if (viewModel != null) {
                        LocalDate startDate = viewModel.getStartDate();
                        if (startDate != null) {
                            date = startDate;
                        }
                    }
                    // getMonthValue runs from 1 to 12 and is passed less one, so a start date in
                    // March gives 2.
                    DateChooserDialog dialog = DateChooserDialog.newInstance(new MoveReviewDateListener(fragment), date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
                    dialog.setMinDate(fragment.getActivityViewModel().getMinSelectableDate());
                    dialog.show(fragment.getParentFragmentManager(), "date_dialog");
                    return;
                } catch (IllegalStateException ignored) {
                    return;
                }
        }
    }
}
