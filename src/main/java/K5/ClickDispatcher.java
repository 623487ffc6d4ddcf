/*
 * Single click listener whose kind picks the target and the action: resending the lookup code,
 * opening a payment date picker, opening the home edit screen, or forwarding a language selection
 * click. Each branch casts target, so the object passed in must match the kind.
 */
package K5;

import app.payment.PaymentModel;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.util.CalendarFactory;

import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.home.edit.HomeEditActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;

import java.util.Calendar;
import java.util.TimeZone;

import app.binding.HomeAnalytics;
import app.binding.LookupAnalytics;
import app.dialogs.DatePickerFragment;
import app.home.HomeFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AccountLookupActivity accountLookupActivity = (AccountLookupActivity) this.target;
                // The code field is emptied before a new code is requested, and loading is set
                // after sendPhoneCode. ResendCountdownTimer later copies this flag into
                // resendRequested.
                accountLookupActivity.binding.inputField.setText("");
                AnalyticsTracker.logEvent(LookupAnalytics.SCREEN, LookupAnalytics.Event.resend_code_cta);
                accountLookupActivity.sendPhoneCode();
                accountLookupActivity.loading = true;
                return;
            case 1:
                int i = PaymentActivity.DEFAULT_CODE;
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                paymentActivity.getClass();
                Calendar bankDate = CalendarFactory.getInstance();
                // The picker opens on the model's minDate. Calendar fields 1, 2 and 5 are YEAR,
                // MONTH and DAY_OF_MONTH.
                bankDate.setTime(((PaymentModel) paymentActivity.viewModel).minDate);
                DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(paymentActivity.walletClickListener, bankDate.get(1), bankDate.get(2), bankDate.get(5));
                PaymentModel paymentModel = (PaymentModel) paymentActivity.viewModel;
                paymentModel.getClass();
                // The selectable minimum is today, or tomorrow when isMultiple is set. add(5, 1)
                // moves DAY_OF_MONTH forward by one and rolls into the next month when needed.
                // This minimum need not equal the opening date above.
                Calendar instance = CalendarFactory.getInstance();
                if (paymentModel.isMultiple) {
                    instance.add(5, 1);
                }
                // Both bounds get the device's default time zone before they are passed to the
                // picker.
                instance.setTimeZone(TimeZone.getDefault());
                Calendar calendar = ((PaymentModel) paymentActivity.viewModel).getMaxDate();
                calendar.setTimeZone(TimeZone.getDefault());
                datePickerFragment.setMinDate(instance);
                datePickerFragment.setMaxDate(calendar);
                datePickerFragment.show(paymentActivity.getSupportFragmentManager(), "date_dialog");
                return;
            case 2:
                Fragment homeFragment = (HomeFragment) this.target;
                homeFragment.getClass();
                // Started for a result with request code 99, and then the personalize tap is
                // logged.
                homeFragment.startActivityForResult(new Intent(homeFragment.requireActivity(), HomeEditActivity.class), 99, null);
                AnalyticsTracker.logEvent(HomeAnalytics.SCREEN, HomeAnalytics.Event.personalize_button);
                return;
            default:
                ((AlertPreferencesActivity) this.target).languageSelectionClick(view);
                return;
        }
    }
}
