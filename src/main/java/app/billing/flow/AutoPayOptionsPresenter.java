/*
 * Holds the editable AutoPay amount and schedule settings on an InvoiceDetails model and validates
 * them against the billing limits from the service config. Schedule changes and day picks write
 * straight into the model and then rerun validateAmount. That method stores at most one amount
 * error, keyed by the amount label, in the shared error map and notifies observers. isValid
 * combines that error with the day offset to decide whether the settings may be submitted.
 */
package app.billing.flow;

import com.draratix.mobile.DraratixMobileApplication;

import com.draratix.mobile.R;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.account.ObservableViewModel;
import app.billing3.InvoiceDetails;
import app.service.MoveServiceApi;
import app.service.StringResolver;

public final class AutoPayOptionsPresenter extends ObservableViewModel {
    /**
     * Set to true by DueDateChoiceListener when a day is picked.
     */
    public boolean changed;
    public String amountError;
    /**
     * Last day offset the user picked, starting from the model's saved value; setScheduleOption
     * copies it back when option 1 is chosen again.
     */
    public int selectedDays;
    public final StringResolver strings;
    public final MoveServiceApi serviceApi;
    public final LinkedHashMap<String, String> validationErrors;
    public final InvoiceDetails info;
    /** The same references, under the names the AutoPay settings screen uses. */
    public final MoveServiceApi accountRepository;
    public final InvoiceDetails model;
    public final LinkedHashMap<String, String> messages;

    public AutoPayOptionsPresenter(InvoiceDetails itemInfoModel) {
        // Both services come from the application's service factory, so it must be set up before
        // this presenter is built.
        this.strings = DraratixMobileApplication.serviceFactory.getStringResolver();
        this.serviceApi = DraratixMobileApplication.serviceFactory.getMoveServiceApi();
        this.validationErrors = new LinkedHashMap<>();
        this.info = itemInfoModel;
        this.selectedDays = itemInfoModel.paymentDaysBeforeDue;
        this.accountRepository = this.serviceApi;
        this.model = this.info;
        this.messages = this.validationErrors;
    }

    public final boolean isSubmittable() {
        return isValid();
    }

    public final void setScheduleType(int i) {
        setScheduleOption(i);
    }

    public final boolean isValid() {
        // Passes unless the amount type at ordinal 1 carries an error, or the date type at ordinal
        // 1 has no positive offset. For example, date type ordinal 1 with 0 days fails, and with 3
        // days it passes.
        return (this.info.amountType.ordinal() != 1 || this.amountError == null) && (this.info.paymentDateType.ordinal() != 1 || this.info.paymentDaysBeforeDue > 0);
    }

    public final void setAmountError(String str) {
        this.amountError = str;
        // The error is also recorded under the localized amount label, so even a null error leaves
        // a map entry with a null value.
        this.validationErrors.put(this.strings.getString(R.string.autopay_amount_label), this.amountError);
        notifyFieldChanged(67);
    }

    public final void setScheduleOption(int i) {
        // Any option other than 1 means paying on the due date, which clears the model's offset to
        // 0 while selectedDays keeps the earlier pick.
        if (i != 1) {
            this.info.paymentDateType = InvoiceDetails.PaymentDateType.dueDate;
            this.info.paymentDaysBeforeDue = 0;
        } else {
            this.info.paymentDateType = InvoiceDetails.PaymentDateType.beforeDueDate;
            // Reuses the last picked offset (at first the saved one), which is 0 if none was
            // picked yet, so isValid fails until a day is chosen.
            this.info.paymentDaysBeforeDue = this.selectedDays;
        }
        // Revalidation runs before the notifications, so observers see the updated error.
        validateAmount();
        notifyFieldChanged(630);
        notifyFieldChanged(943);
    }

    // Re-checks the payment amount against the configured minimum and maximum.
    public final void validateAmount() {
        // Clearing the map after setAmountError(null) leaves it empty when no limit is broken.
        setAmountError(null);
        this.validationErrors.clear();
        // Limits apply only to the amount type at ordinal 1; other types go straight to the
        // notification.
        if (this.info.amountType.ordinal() == 1) {
            double doubleValue = this.info.amountThreshold;
            double min = this.serviceApi.getConfig().billing.autoPayLimits.minimum;
            double max = this.serviceApi.getConfig().billing.autoPayLimits.maximum;
            // Max is checked first. A threshold of 500 with limits 10 and 300 reports the over-max
            // message with $300.00, formatted as US currency.
            if (doubleValue > max) {
                NumberFormat instance = NumberFormat.getCurrencyInstance(Locale.US);
                StringResolver stringResolver = this.strings;
                setAmountError(stringResolver.getString(R.string.autopay_amount_over_max, instance.format(max)));
            } else {
                if (doubleValue < min) {
                    NumberFormat instance2 = NumberFormat.getCurrencyInstance(Locale.US);
                    StringResolver stringResolver2 = this.strings;
                    setAmountError(stringResolver2.getString(R.string.autopay_amount_under_min, instance2.format(min)));
                }
            }
        }
        notifyFieldChanged(922);
    }
}
