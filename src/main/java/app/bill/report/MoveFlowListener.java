/*
 * Uses one holder object for three separate callbacks, each casting host to the type it needs. The
 * first takes a birth date picked for MoveIdVerificationFragment and updates its
 * IdentityViewModel. The second sets the top margin of a DetailScreenBinding's root layout from
 * the window insets. The third registers a push token on MainActivity when a task completes. The
 * host passed to the constructor must match the callback that is wired up, or the cast throws when
 * that callback fires.
 */
package app.bill.report;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.BaseFragment;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import app.dialogs.DatePickerFragment;
import app.moving.IdentityViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.ui.binding.DetailScreenBinding;
import app.util.DateFormats;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveIdVerificationFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class MoveFlowListener implements DatePickerFragment.OnDateSetListener, OnCompleteListener, OnApplyWindowInsetsListener {
    public final Object host;
    public MoveFlowListener(Object host) {
        this.host = host;
    }

    @Override
    public void onDateSet(int y, int m, int d) {
        BaseFragment fragment = (MoveIdVerificationFragment) host;
        IdentityViewModel viewModel = (IdentityViewModel) fragment.viewModel;
        // Adds 1 because the picker's month is zero-based while LocalDate.of takes 1 to 12; for
        // example, (1990, 0, 15) becomes the fifteenth of January 1990.
        LocalDate date = LocalDate.of(y, m + 1, d);
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        DateTimeFormatter formatter = DateFormats.SHORT_DATE;
        String selected = date.format(formatter);
        String today = LocalDate.now().format(formatter);
        try {
            // Both dates are formatted with SHORT_DATE and parsed with the yyyy/MM/dd parser; if
            // either cannot be parsed, ParseException is caught and the view model is left
            // unchanged.
            Date birthDate = format.parse(selected);
            Date now = format.parse(today);
            if (birthDate != null && now != null) {
                long elapsed = now.getTime() - birthDate.getTime();
                // Age in whole calendar years between the birth date and today.
                long years = ChronoUnit.YEARS.between(date, LocalDate.now());
                // Age comes from the LocalDate itself, not the parsed Dates; one day before the
                // eighteenth birthday it gives 17, so isAdult stays false until that birthday.
                viewModel.birthDate = date;
                viewModel.isAdult = years >= 18L;
                // validate() runs after both fields are set, so it sees the new birth date and
                // adult flag together.
                viewModel.validate();
            }
        } catch (ParseException e) {
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
        ConstraintLayout layout = ((DetailScreenBinding) host).rootLayout;
        // clone copies the layout's current constraints so that applying the set back changes only
        // the top margin.
        set.clone(layout);
        // The top value of inset type 1 becomes the layout's top margin; returning the same insets
        // leaves them available to other views.
        int topInset = insets.getInsets(1).top;
        set.setMargin(layout.getId(), androidx.constraintlayout.widget.ConstraintSet.TOP, topInset);
        set.applyTo(layout);
        return insets;
    }

    @Override
    public void onComplete(final Task task) {
        MainActivity activity = (MainActivity) host;
        // Any exception is swallowed, including one from task.getResult() when the task failed, so
        // push registration is skipped in that case.
        try {
            String userId = DraratixMobileApplication.Services.getSessionManager().getUserId();
            activity.pushRegistrar.register(userId, (String) task.getResult());
        } catch (Exception e) {
        }
    }
}
