/*
 * Observable state for a two-step account validation form. isComplete, and isStepValid which calls
 * it, checks field lengths for the current step. validateFields resets every error, then sets
 * required-field and length errors field by field. Each error setter stores the text, appends it
 * to the errors list and notifies field 310 plus its own field id. errors and resources must be
 * set before validation, or it throws.
 */
package app.registration;

import android.telephony.PhoneNumberUtils;

import app.account.ObservableViewModel;
import app.base.Environments;
import app.binding.AccessibilityUtils;
import app.config.service.Brand;
import app.service.AnalyticsApi;
import app.service.StringResolver;

import com.draratix.mobile.R;
import java.util.ArrayList;

public final class RegistrationFormState extends ObservableViewModel {
    /**
     * 11 on supported utility brands, else 10; fixed when the class loads.
     */
    public static final int mobileLength = AccessibilityUtils.isSupportedUtilityBrand() ? 11 : 10;
    public AnalyticsApi session;
    public service.RegistrationService service;
    public int state;
    public StringResolver resources;
    public int step;
    public int index;
    public ArrayList errors;
    public String phone;
    public String pin;
    public String mobile;
    public String ssn;
    public String zip;
    public String phoneError;
    public String pinError;
    public String mobileError;
    public String ssnError;
    public String zipError;

    // step 0 needs phone and pin; step 1 needs mobile plus either ssn or zip
    public final boolean isStepValid() {
        return isComplete();
    }

    public final boolean isComplete() {
        String phone = this.phone;
        // Separators are stripped before counting, so "(555) 123-4567" counts as 10 digits and
        // passes; longer numbers pass too.
        boolean phoneValid = phone != null && PhoneNumberUtils.stripSeparators(phone).length() >= 10;
        String pin = this.pin;
        boolean pinValid = pin != null && pin.length() == 4;
        String mobile = this.mobile;
        boolean mobileValid = mobile != null && mobile.length() == mobileLength;
        String ssn = this.ssn;
        boolean ssnValid = ssn != null && ssn.length() == 4;
        String zip = this.zip;
        boolean zipValid = zip != null && zip.length() == 5;
        int step = this.step;
        // Any step other than 0 or 1 is never complete.
        if (step == 0) {
            return phoneValid && pinValid;
        }
        // Example: at step 1, a mobile of mobileLength and zip "12345" with ssn null returns true.
        return step == 1 && ((mobileValid && ssnValid) || (mobileValid && zipValid));
    }

    public final void setMobileError(String error) {
        this.mobileError = error;
        // Null is appended just like a real message, and field 310 is notified on every call.
        this.errors.add(error);
        notifyFieldChanged(310);
        notifyFieldChanged(18);
    }

    public final void setPhoneError(String error) {
        this.phoneError = error;
        this.errors.add(error);
        notifyFieldChanged(310);
        notifyFieldChanged(669);
    }

    public final void setSsnError(String error) {
        this.ssnError = error;
        this.errors.add(error);
        notifyFieldChanged(310);
        notifyFieldChanged(703);
    }

    public final void setPinError(String error) {
        this.pinError = error;
        this.errors.add(error);
        notifyFieldChanged(310);
        notifyFieldChanged(721);
    }

    public final void setZipError(String error) {
        this.zipError = error;
        this.errors.add(error);
        notifyFieldChanged(310);
        notifyFieldChanged(1022);
    }

    public final void validateFields() {
        setPhoneError(null);
        setPinError(null);
        setMobileError(null);
        setSsnError(null);
        setZipError(null);
        // Removes the five null entries the resets just added, so errors then holds only the
        // messages set below.
        this.errors.clear();
        Brand brand = Environments.PROD_ENVIRONMENT;
        StringResolver resources = this.resources;
        // Under the brand checked here the mobile field is not validated at all. Under other
        // brands, a null mobile gets the required message and a wrong-length one gets the account
        // error.
        if (brand != Brand.BGE && this.mobile == null) {
            setMobileError(String.format(resources.getString(R.string.error_field_required_format), resources.getString(R.string.account_number_field_name)));
        }
        if (brand != Brand.BGE) {
            String mobile = this.mobile;
            if (mobile != null && mobile.length() != mobileLength) {
                setMobileError(resources.getString(R.string.validation_account_error));
            }
        }
        String phone = this.phone;
        // For a null phone only the required message below is set; for a short number only the
        // length message.
        if (phone != null && PhoneNumberUtils.stripSeparators(phone).length() < 10) {
            setPhoneError(resources.getString(R.string.error_phone_length));
        }
        if (this.phone == null) {
            setPhoneError(String.format(resources.getString(R.string.error_field_required_format), resources.getString(R.string.phone_number_field_name)));
        }
        // A null pin gets the required message. Otherwise any length other than 4, such as "123",
        // gets the length error.
        if (this.pin == null) {
            setPinError(String.format(resources.getString(R.string.error_field_required_format), resources.getString(R.string.pin_field_name)));
        }
        String pin = this.pin;
        if (pin != null && pin.length() != 4) {
            setPinError(resources.getString(R.string.error_pin_length));
        }
        // Errors are set only when both fields are null; an ssn or zip that is present but the
        // wrong length gets no error here.
        if (this.ssn == null && this.zip == null) {
            setSsnError(String.format(resources.getString(R.string.error_field_required_format), resources.getString(R.string.phone_number_field_name)));
            setZipError(String.format(resources.getString(R.string.error_field_required_format), resources.getString(R.string.phone_number_field_name)));
        }
    }
}
