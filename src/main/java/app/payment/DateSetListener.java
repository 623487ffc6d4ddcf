/*
 * Serves two roles depending on the constructor used. Wrapping a NewPaymentActivity, it turns a
 * day picked in DatePickerSheet into the payment date on the activity's PaymentState2; wrapping a
 * Kotlin Function0, it invokes that function on each text event. Each callback casts target to its
 * own type, so only the callback matching the constructor may be called.
 */
package app.payment;

import java.util.Calendar;
import java.util.Date;

import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;

import app.account.BaseActivity2;
import app.callback.TextEvents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.picker.DatePickerSheet;
import app.util.CalendarFactory;

public final class DateSetListener implements DatePickerSheet.Listener, TextEvents.Listener {
    public final Object target;

    public DateSetListener(NewPaymentActivity newPaymentActivity) {
        this.target = newPaymentActivity;
    }

    /**
     * The event text is ignored; the wrapped function takes no arguments.
     */
    @Override
    public void onEvent(String text) {
        ((Function0) this.target).invoke();
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        BaseActivity2 activity = (NewPaymentActivity) this.target;
        Calendar calendar = CalendarFactory.create();
        calendar.set(year, month, day);
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing them stores
        // midnight of the picked day, e.g. 00:00:00.000.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        PaymentState2 paymentState = (PaymentState2) activity.viewModel;
        // With no view model the picked date is dropped.
        if (paymentState != null) {
            Date date = calendar.getTime();
            paymentState.setPaymentDate(date);
        }
    }

    public DateSetListener(Function0 function0) {
        this.target = (Lambda) function0;
    }
}
