/*
 * Observable state for a phone entry whose required length is 11 on supported utility brands and
 * 10 elsewhere. isPhoneValid checks that exact length. validatePhone clears and then possibly sets
 * the error text, notifying field 18 after each change.
 */
package app.registration;

import app.account.ObservableViewModel;
import app.binding.AccessibilityUtils;
import app.billing3.Contract;
import app.service.AnalyticsApi;
import app.service.StringResolver;
import com.draratix.mobile.R;

public final class PhoneNumberState extends ObservableViewModel {
    /**
     * Computed once when the class loads, so a later brand change is not seen.
     */
    public static final int PHONE_LENGTH = AccessibilityUtils.isSupportedUtilityBrand() ? 11 : 10;
    public StringResolver resources;
    public AnalyticsApi session;
    public String phone = null;
    public String phoneError = null;
    public Contract config = null;

    public final boolean isPhoneValid() {
        String phone = this.phone;
        return phone != null && phone.length() == PHONE_LENGTH;
    }

    public final void validatePhone() {
        // Cleared and notified first, so an old error disappears even when the new value passes or
        // is null.
        this.phoneError = null;
        notifyFieldChanged(18);
        String phone = this.phone;
        if (phone != null && phone.length() != PHONE_LENGTH) {
            Object[] args = new Object[0];
            this.phoneError = this.resources.getString(R.string.validation_account_error, args);
            notifyFieldChanged(18);
        }
    }
}
