package app.payment;

import app.dialogs.DatePickerFragment;

import com.draratix.mobile.ui.billing.payment.PaymentActivity;

import java.util.Calendar;

/** Date-picker results; kind 0 expects a PaymentActivity and sets the payment date. */
public final class CallbackDispatcher implements DatePickerFragment.OnDateSetListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        PaymentModel model = (PaymentModel) ((PaymentActivity) target).viewModel;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        model.scheduledDate = calendar.getTime();
        if (model.transaction != null) model.transaction.date = model.scheduledDate;
        model.notifyFieldChanged(922);
    }
}
