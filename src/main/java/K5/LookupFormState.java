/*
 * Holds and validates the account-validation form: phone, PIN, account number, one error per
 * field, and a flag for account-number mode. The focus listeners set single-field errors,
 * isLoginReady gates submission, validate rechecks every field, and buildRequest turns the fields
 * into a Contract whose id is the stripped phone and whose type is either the account number or
 * the PIN. Each error setter records its message in errors and notifies the bound views.
 */
package K5;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.draratix.mobile.DraratixMobileApplication;

import app.binding.AccessibilityUtils;

import com.draratix.mobile.R;
import java.util.ArrayList;

import app.account.ObservableViewModel;
import app.base.Environments;
import app.config.service.Brand;
import app.billing3.Contract;
import app.service.AccountApi;
import app.service.StringResolver;

public final class LookupFormState extends ObservableViewModel {
    /**
     * Fixed once when the class loads: 11 characters when isSupportedUtilityBrand is true,
     * otherwise 10.
     */
    public static final int accountNumberLength = AccessibilityUtils.isSupportedUtilityBrand() ? 11 : 10;
    public boolean useAccountNumber = false;
    /**
     * Receives every value passed to an error setter, nulls included. validate clears it before
     * rechecking.
     */
    public final ArrayList errors = new ArrayList<>();
    public String phone;
    public String pin;
    public String accountNumber;
    public String phoneError;
    public String pinError;
    public String accountError;
    public final AccountApi repository = DraratixMobileApplication.serviceFactory.getAccountApi();
    public final StringResolver resources = DraratixMobileApplication.serviceFactory.getStringResolver();

    public final String getPhoneInput() { return phone; }
    public final void setPhoneInput(String phoneInput) { this.phone = phoneInput; }

    /**
     * In account-number mode, only the account number counts. Otherwise a 10-digit phone is
     * required plus either a 4-character PIN or a full-length account number. For example, a valid
     * phone with a 3-character PIN and no account number gives false.
     */
    public final boolean isLoginReady() {
        boolean z = false;
        boolean z2 = this.phone != null && PhoneNumberUtils.stripSeparators(this.phone).length() == 10;
        boolean z3 = this.pin != null && this.pin.length() == 4;
        boolean z4 = this.accountNumber != null && this.accountNumber.length() == accountNumberLength;
        if (this.useAccountNumber) {
            return z4;
        }
        if (z2 && (z3 || z4)) {
            z = true;
        }
        return z;
    }

    /**
     * Assumes phone is set. The account number wins over the PIN in account-number mode, or when it
     * has the full length.
     */
    public final Contract buildRequest() {
        Contract request = new Contract();
        request.id = PhoneNumberUtils.stripSeparators(this.phone);
        // Example with a required length of 10: outside account-number mode, a 7-character account
        // number falls back to the PIN, even when the PIN is null.
        if (this.accountNumber != null && (this.useAccountNumber || this.accountNumber.length() == accountNumberLength)) {
            request.type = this.accountNumber;
        } else {
            request.type = this.pin;
        }
        return request;
    }

    /**
     * In account-number mode, every field is revalidated on each change. The two notifications
     * then follow, so bound views read the new value and any new errors.
     */
    public final void setAccountNumber(String str) {
        this.accountNumber = str;
        if (this.useAccountNumber) {
            validate();
        }
        notifyFieldChanged(17);
        notifyFieldChanged(145);
    }

    /**
     * Setting an error also appends it to errors, so a null clear adds a null entry.
     */
    public final void setAccountError(String str) {
        this.accountError = str;
        this.errors.add(str);
        notifyFieldChanged(310);
        notifyFieldChanged(18);
    }

    public final void setPhoneError(String str) {
        this.phoneError = str;
        this.errors.add(str);
        notifyFieldChanged(310);
        notifyFieldChanged(669);
    }

    public final void setPinError(String str) {
        this.pinError = str;
        this.errors.add(str);
        notifyFieldChanged(310);
        notifyFieldChanged(721);
    }

    /**
     * The three errors are cleared first, and then errors is emptied, which drops the nulls those
     * clears just added. Only messages found in this pass remain.
     */
    public final void validate() {
        setPhoneError(null);
        setPinError(null);
        setAccountError(null);
        this.errors.clear();
        if (TextUtils.isEmpty(this.phone)) {
            // A missing phone gets the required-field message with the phone field name filled in.
            // A phone that is present but not 10 digits after stripping gets the length message
            // instead.
            String label = String.format(this.resources.resolve(R.string.error_field_required_format), this.resources.resolve(R.string.phone_number_field_name));
            setPhoneError(label);
        } else if (PhoneNumberUtils.stripSeparators(this.phone).length() != 10) {
            String label2 = this.resources.resolve(R.string.error_phone_length);
            setPhoneError(label2);
        }
        // The brand decides which second field is checked: the brand matched here needs a
        // 4-character PIN, and every other brand needs an account number of accountNumberLength.
        // At most one of the PIN and account errors is set per pass.
        if (Environments.brand == Brand.BGE) {
            if (TextUtils.isEmpty(this.pin)) {
                String label3 = String.format(this.resources.resolve(R.string.error_field_required_format), this.resources.resolve(R.string.pin_field_name));
                setPinError(label3);
                return;
            }
            if (this.pin.length() != 4) {
                String label4 = this.resources.resolve(R.string.error_pin_length);
                setPinError(label4);
                return;
            }
            return;
        }
        // A null or empty account number gives the required-field message. A wrong length, such as
        // 9 characters when 10 are expected, gives the validation message.
        if (TextUtils.isEmpty(this.accountNumber)) {
            String label5 = String.format(this.resources.resolve(R.string.error_field_required_format), this.resources.resolve(R.string.account_number_field_name));
            setAccountError(label5);
        } else {
            if (this.accountNumber.length() != accountNumberLength) {
                String label6 = this.resources.resolve(R.string.validation_account_error);
                setAccountError(label6);
            }
        }
    }
}
