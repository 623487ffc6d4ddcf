/*
 * Observable state for the account lookup screen, holding the phone, PIN and one-time code input,
 * the households found and their display items. The validity checks read the raw fields directly.
 * setAccounts rebuilds the item list and then raises two change notifications. The phone and PIN
 * error setters route their messages into the emailAddress and zipCode fields, and each one also
 * appends the message to errors.
 */
package K5;

import android.telephony.PhoneNumberUtils;

import app.account.ObservableViewModel;
import app.ui.AccountItemModel;
import app.billing3.Household;
import app.service.AccountApi;
import app.service.StringResolver;

import java.util.ArrayList;
import java.util.List;

public final class AccountLookupState extends ObservableViewModel {
    public List<Household> accounts;
    public ArrayList accountItems;
    public String emailAddress;
    public ArrayList errors;
    public String otpCode;
    public String phoneNumber;
    public String pin;
    public StringResolver resources;
    public String selectedAccount;
    public String zipCode;
    public AccountApi repository;
    public boolean resendRequested = false;
    public boolean codeExpired = false;
    public int attempts = 0;

    public final boolean isPhoneAndPinValid() {
        boolean z = false;
        // Separators are stripped before counting, so a formatted 12-character entry with two
        // dashes still counts as 10 digits.
        boolean z2 = this.phoneNumber != null && PhoneNumberUtils.stripSeparators(this.phoneNumber).length() == 10;
        if (this.pin != null && this.pin.length() == 4) {
            z = true;
        }
        // Both checks must pass, so a null phone or a 3-character PIN gives false.
        return z2 && z;
    }

    /** The phone and PIN errors; the binding shows them in the fields R8 named emailAddress and zipCode. */
    public final void setPhoneError(String error) {
        setEmail(error);
    }

    public final void setPinError(String error) {
        setZipCode(error);
    }

    public final boolean isOtpValid() {
        // Only the length is checked: exactly six characters, whatever they are.
        return this.otpCode != null && this.otpCode.length() == 6;
    }

    public final void setAccounts(List<Household> list) {
        this.accounts = list;
        // The item list is rebuilt from scratch on each call, with one AccountItemModel per
        // household in the same order, so item indices line up with accounts.
        this.accountItems = new ArrayList();
        for (int i = 0; i < this.accounts.size(); i++) {
            AccountItemModel accountItemModel = new AccountItemModel(this.accounts.get(i));
            this.accountItems.add(accountItemModel);
        }
        // The notifications come after the new list is complete, so bound views refresh only once
        // the new items exist.
        notifyFieldChanged(503);
        notifyFieldChanged(385);
    }

    public final void setEmail(String str) {
        this.emailAddress = str;
        // Each call appends to errors, including null clears, so the list grows as a history
        // rather than holding only the current messages.
        this.errors.add(str);
        notifyFieldChanged(669);
    }

    public final void setZipCode(String str) {
        this.zipCode = str;
        this.errors.add(str);
        notifyFieldChanged(721);
    }
}
