/*
 * Holds the state of a bank-account entry form and decides when the user may move on. validate()
 * checks the text fields and writes messages through the error setters. Each setter also records
 * its message in the errors map, keyed by a resolved label, and isReadyToSubmit() treats an empty
 * map as no errors. canContinue() combines that readiness with the brand, the selected or linked
 * account, the verified flag and the user's flagged state. selectAccount() and
 * DetailsResponseHandler fill paymentInfo, whose lastFour feeds maskedAccountNumber(), and every
 * change is announced through notifyFieldChanged so bound views refresh.
 */
package app.billing.flow;

import android.text.TextUtils;

import app.account.ObservableViewModel;
import app.base.Environments;
import app.binding.UtilityBrands;
import app.billing3.AccountDetails;
import app.billing3.InvoiceDetails;
import app.billing3.PaymentCard;
import app.config.service.Brand;
import app.service.AccountApi;
import app.service.AccountInfo;
import app.service.PreferenceApi;
import app.service.ReportApi;
import app.service.StringResolver;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AccountFormViewModel extends ObservableViewModel {
    /**
     * DetailsResponseHandler sets this to true after a successful details load and to false after
     * a failed one.
     */
    public boolean detailsLoaded;
    public String name;
    public String nameError;
    public String routingNumber;
    public String phoneError;
    public String accountNumber;
    public String accountError;
    public String confirmAccount;
    public String confirmError;
    public String bankName;
    public int currentStep = 0;
    /**
     * ChainedResponseHandler replaces this with the response list, or with an empty list on
     * failure or null data.
     */
    public List<PaymentCard> accounts = new ArrayList<>();
    public final StringResolver strings = DraratixMobileApplication.serviceFactory.getStringResolver();
    public final PreferenceApi settings = DraratixMobileApplication.serviceFactory.getPreferenceApi();
    public final AccountInfo session = DraratixMobileApplication.serviceFactory.getAccountInfo();
    public final AccountApi cache = DraratixMobileApplication.serviceFactory.getAccountApi();
    public final ReportApi bankService = (ReportApi) DraratixMobileApplication.serviceFactory.getReportApi().getValue();

    public String pendingNickname = "";
    public boolean isVerified = false;
    public boolean isLoading = false;
    public boolean isSaving = false;
    public boolean hasAccountSelected = false;
    public boolean isLinked = false;

    /**
     * Maps a resolved field label to that field's message. validate() clears it, so only errors
     * found in the latest pass remain, and isReadyToSubmit() requires it to be empty.
     */
    public final LinkedHashMap<String, String> errors = new LinkedHashMap<>();
    /**
     * Read once at construction from the account selected at that moment; canContinue() keeps
     * using this same object.
     */
    public final AccountDetails user = DraratixMobileApplication.serviceFactory.getUserManager().getSelectedAccount().utility;
    public InvoiceDetails paymentInfo;

    public AccountFormViewModel() {
        notifyFieldChanged(225);
        notifyFieldChanged(440);
        notifyFieldChanged(783);
        notifyFieldChanged(880);
        notifyFieldChanged(820);
        // An empty paymentInfo exists from the start, so selectAccount() and maskedAccountNumber()
        // have an object before any details arrive.
        paymentInfo = new InvoiceDetails();
    }

    /**
     * Returns true for the BGE build brand without consulting UtilityBrands; any other brand
     * defers to isSupportedUtilityBrand().
     */
    public static boolean isBgeOrSupported() {
        if (Environments.PROD_ENVIRONMENT == Brand.BGE)
            return true;

        return UtilityBrands.isSupportedUtilityBrand();
    }

    /**
     * Copies the chosen card into paymentInfo and marks a selection. For BGE or supported brands,
     * this switches canContinue() to its verified-only path.
     */
    public final void selectAccount(PaymentCard account) {
        hasAccountSelected = true;
        paymentInfo.holderName = account.holderName;
        paymentInfo.lastFour = account.getLastFour();
        paymentInfo.nickname = account.getNickname();
        // bankType 3 maps to checking, 4 maps to saving, and any other value maps to card.
        switch (account.bankType) {
            case 3: {
                paymentInfo.accountType = "checking";
                break;
            }
            case 4: {
                paymentInfo.accountType = "saving";
                break;
            }
            default: {
                paymentInfo.accountType = "card";
                break;
            }
        }

        notifyFieldChanged(379);
        notifyFieldChanged(511);
        notifyFieldChanged(1003);
        notifyFieldChanged(922);
    }

    public final void validate() {
        // Each setter also puts an entry into errors. The map is therefore cleared only after all
        // four resets, so those reset entries do not count as errors.
        setNameError(null);
        setPhoneError(null);
        setAccountError(null);
        setConfirmError(null);
        errors.clear();

        // An empty routing number raises no message here, only a details refresh.
        if (TextUtils.isEmpty(routingNumber)) {
            notifyDetailsChanged();
        }
        // Lengths 1 to 8 fail, e.g. "12345". Length 9 or more passes here, but isReadyToSubmit()
        // accepts exactly 9, so "1234567890" shows no error yet cannot be submitted.
        if (!TextUtils.isEmpty(routingNumber) && routingNumber.length() < 9) {
            setPhoneError(strings.resolve(R.string.error_routing_length));
            notifyDetailsChanged();
        }

        // Account numbers of 1 to 3 characters fail; an empty one raises nothing here.
        if (accountNumber != null && !TextUtils.isEmpty(accountNumber) && accountNumber.length() < 4) {
            String accountMsg = strings.resolve(R.string.error_account_number_length);
            setAccountError(accountMsg);
        }
        // A mismatch is reported only once the confirm field has text. An empty confirm field
        // gives no message but still blocks isReadyToSubmit(), which needs the two values equal.
        if (confirmAccount != null && !TextUtils.isEmpty(confirmAccount) && ((accountNumber == null) || !accountNumber.equals(confirmAccount))) {
            String matchMsg = strings.resolve(R.string.check_prompt_account_mismatch);
            setConfirmError(matchMsg);
        }
        notifyFieldChanged(922);
    }

    /**
     * Shows at most the last four characters: "123456789" becomes "**** 6789", "12" becomes "****
     * 12", and null becomes an empty string.
     */
    public final String maskedAccountNumber() {
        String lastFour = paymentInfo.lastFour;
        if (lastFour != null) {
            if (lastFour.length() > 4) {
                String digits = paymentInfo.lastFour;
                return "**** " + digits.substring(digits.length() - 4, paymentInfo.lastFour.length());
            }
            return "**** " + paymentInfo.lastFour;
        }
        return "";
    }

    /**
     * Needs a non-empty name, no recorded errors, a routing number of exactly 9 characters, and a
     * non-empty account number equal to its confirmation. validate() has to run first so that
     * errors reflects the current input.
     */
    public final boolean isReadyToSubmit() {
        return name != null && !TextUtils.isEmpty(name) && errors.isEmpty() && routingNumber != null && !TextUtils.isEmpty(routingNumber) && routingNumber.length() == 9 && accountNumber != null && !TextUtils.isEmpty(accountNumber) && (accountNumber != null && accountNumber.equals(confirmAccount));
    }

    public final boolean hasSelection() {
        return hasAccountSelected || isLinked;
    }

    public final boolean canContinue() {
        if (isBgeOrSupported()) {
            // With no selected or linked account, a flagged user passes at once. Otherwise a
            // holder name must already be in paymentInfo and the account must be verified.
            if (!hasAccountSelected && !isLinked) {
                if (user.isFlagged()) {
                    return true;
                } else {
                    return paymentInfo.holderName != null && isVerified;
                }
            } else {
                return isVerified;
            }
        }

        if (user.isFlagged())
            return true;

        // For COMED, form readiness and verification are both required; other brands need
        // readiness alone.
        if (Environments.PROD_ENVIRONMENT == Brand.COMED)
            return isReadyToSubmit() && isVerified;

        return isReadyToSubmit();
    }

    /**
     * Each error setter stores the message on its field, puts it into errors under a label
     * resolved from string resources at call time, and notifies its binding. Passing null still
     * adds an entry.
     */
    public final void setAccountError(String error) {
        accountError = error;
        Object[] args = new Object[0];
        String key = strings.resolve(R.string.label_account_number, args);
        errors.put(key, error);
        notifyFieldChanged(100);
    }

    public final void setConfirmError(String error) {
        confirmError = error;
        AbstractMap map = this.errors;
        Object[] args = new Object[0];
        map.put(this.strings.resolve(R.string.accessibility_routing_input, args), error);
        this.notifyFieldChanged(174);
    }

    public final void notifyDetailsChanged() {
        notifyFieldChanged(463);
    }

    public final void setLoading(boolean value) {
        isLoading = value;
        notifyFieldChanged(232);
        notifyFieldChanged(319);
        notifyFieldChanged(480);
    }

    public final void setNameError(String error) {
        nameError = error;
        AbstractMap map = this.errors;
        Object[] args = new Object[0];
        map.put(this.strings.resolve(R.string.accessibility_nickname_input, args), error);
        this.notifyFieldChanged(541);
    }

    public final void setPhoneError(String error) {
        phoneError = error;
        AbstractMap map = this.errors;
        Object[] args = new Object[0];
        map.put(this.strings.resolve(R.string.label_routing_number, args), error);
        this.notifyFieldChanged(701);
    }
}
