/*
 * Holds the values of a bank account form and checks them, keeping any messages in errors keyed by
 * a label string resolved from resources. Each of the four setters stores its argument in a field,
 * puts the same value into errors under a fixed label and fires a fixed change id, and validateAll
 * reports its messages by calling them. isValid and isSubmittable read errors rather than
 * repeating those checks, so validateAll must run first for them to reflect the current input.
 */
package app.billing.flow;

import android.text.TextUtils;

import com.draratix.mobile.DraratixMobileApplication;

import com.draratix.mobile.R;
import java.util.LinkedHashMap;

import app.account.ObservableViewModel;
import app.base.Environments;
import app.billing3.AccountDetails;
import app.config.service.Brand;
import app.service.AccountInfo;
import app.service.PreferenceApi;
import app.service.StringResolver;

public final class AccountFormState extends ObservableViewModel {
    public final AccountDetails account;
    public String accountNumber;
    public String address;
    public String confirmPin;
    public String email;
    /**
     * Insertion ordered, so messages stay in the order validateAll adds them; any entry at all,
     * even one with a null value, makes isValid return false.
     */
    public final LinkedHashMap<String, String> errors;
    public String name;
    public String phone;
    public String pin;
    public String routingNumber;
    public final PreferenceApi requests;
    public final AccountInfo sessionProvider;
    /** The same service, under the name the bank lookup uses. */
    public final AccountInfo bankLookupService;
    public final StringResolver stringProvider;
    /**
     * Starts at 0 and is not changed by this class.
     */
    public int step;
    /**
     * Starts false and nothing here sets it, so under the COMED brand isSubmittable stays false
     * until other code sets it to true.
     */
    public boolean validated;
    public String zip;

    public AccountFormState(AccountDetails account) {
        StringResolver stringResolver = DraratixMobileApplication.serviceFactory.getStringResolver();
        this.stringProvider = stringResolver;
        this.requests = DraratixMobileApplication.serviceFactory.getPreferenceApi();
        this.sessionProvider = DraratixMobileApplication.serviceFactory.getAccountInfo();
        this.bankLookupService = this.sessionProvider;
        this.step = 0;
        this.errors = new LinkedHashMap<>();
        this.validated = false;
        this.account = account;
    }

    /**
     * Under the COMED brand a submit also needs the validated flag; every other brand relies on
     * isValid alone.
     */
    public final boolean isSubmittable() {
        if (Environments.PROD_ENVIRONMENT == Brand.COMED) {
            return isValid() && this.validated;
        }
        return isValid();
    }

    public final void notifyChange() {
        notifyFieldChanged(463);
    }

    public final void setAccountNumber(String str) {
        this.accountNumber = str;
        LinkedHashMap<String, String> linkedHashMap = this.errors;
        String str2 = this.stringProvider.getString(R.string.bank_routing_number_label, new Object[0]);
        // Keyed by the label, so a second call replaces the earlier value; passing null still
        // creates an entry.
        linkedHashMap.put(str2, str);
        notifyFieldChanged(701);
    }

    public final void setAddress(String str) {
        this.address = str;
        LinkedHashMap<String, String> linkedHashMap = this.errors;
        String str2 = this.stringProvider.getString(R.string.bank_name_on_account_label, new Object[0]);
        linkedHashMap.put(str2, str);
        notifyFieldChanged(541);
    }

    public final void setEmail(String str) {
        this.email = str;
        LinkedHashMap<String, String> linkedHashMap = this.errors;
        String str2 = this.stringProvider.getString(R.string.bank_confirm_account_number_label, new Object[0]);
        linkedHashMap.put(str2, str);
        notifyFieldChanged(174);
    }

    public final void setPhone(String str) {
        this.phone = str;
        LinkedHashMap<String, String> linkedHashMap = this.errors;
        String str2 = this.stringProvider.getString(R.string.bank_account_number_label, new Object[0]);
        linkedHashMap.put(str2, str);
        notifyFieldChanged(100);
    }

    public final void validateAll() {
        // Resets the four fields and fires their change ids, but also leaves null entries in
        // errors; without the clear below, isValid would always fail.
        setAddress(null);
        setAccountNumber(null);
        setPhone(null);
        setEmail(null);
        this.errors.clear();
        if (TextUtils.isEmpty(this.routingNumber)) {
            notifyChange();
        }
        // Only a routing number that is too short gets a message here: one with 5 characters is
        // reported, while one with 10 characters is not but still fails the exact length 9 check
        // in isValid.
        if (!TextUtils.isEmpty(this.routingNumber) && this.routingNumber.length() < 9) {
            setAccountNumber(this.stringProvider.getString(R.string.error_routing_length, new Object[0]));
            notifyChange();
        }
        String str = this.pin;
        // A pin of 1 to 3 characters gets a message; an empty pin is left for isValid to reject.
        if (str != null && !TextUtils.isEmpty(str) && this.pin.length() < 4) {
            setPhone(this.stringProvider.getString(R.string.error_account_number_length, new Object[0]));
        }
        String str2 = this.confirmPin;
        // The mismatch message is only added once confirmPin has text, so a blank confirmation
        // adds nothing here but still fails isValid.
        if (str2 != null && !TextUtils.isEmpty(str2)) {
            String str3 = this.pin;
            if (str3 == null || !str3.equals(this.confirmPin)) {
                setEmail(this.stringProvider.getString(R.string.error_account_numbers_mismatch, new Object[0]));
            }
        }
        notifyFieldChanged(922);
    }

    /**
     * Example: a name, a 9 character routing number, no errors, and pin and confirmPin both 1234
     * give true; changing confirmPin to 1235 gives false.
     */
    public final boolean isValid() {
        if (!this.errors.isEmpty() || TextUtils.isEmpty(this.name) || this.routingNumber == null || TextUtils.isEmpty(this.routingNumber) || this.routingNumber.length() != 9 || TextUtils.isEmpty(this.pin)) {
            return false;
        }
        String str = this.pin;
        if (str == null || !str.equals(this.confirmPin)) {
            return false;
        }
        return true;
    }
}
