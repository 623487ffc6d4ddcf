package app.billing3;

import app.config.service.Brand;
import app.base.Environments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serializable account; currentIndex is static, so every instance shares one selected holder.
 */
public final class Account2 implements Serializable {
    public static int currentIndex;
    public Brand provider;
    public String type;
    public String status;
    public boolean active;
    public String address;
    public boolean autopay;
    public String number;
    public String name;
    public ArrayList bills;
    public ArrayList holders;
    public AccountDetails utility;
    public boolean linked;
    public String summary = "";
    public boolean hidden;
    public boolean loaded;
    public boolean pinned;
    /** Storm-mode payment warning on the wallet billing screen (BGE). */
    public boolean stormEligible;
    public String displayName;

    /** The details under the name the bill comparison reads. */
    public AccountDetails getAccountDetail() {
        return utility;
    }
    public String accountNumber;
    /** The customer the account belongs to (the accounts list's customerNumber). */
    public String customerNumber;

    /**
     * With more than one holder, returns the selected holder's name; otherwise displayName.
     */
    public final String getAccountLabel() {
        if (hasMultipleHolders()) {
            return ((Holder) this.holders.get(currentIndex)).details.holderName;
        }
        return displayName;
    }

    /**
     * Returns a single bill as-is. Otherwise returns the first whose accountId matches the
     * selected holder.
     */
    public final Payment findPayment() {
        List list = this.bills;
        if (list != null) {
            if (list.size() == 1) {
                // Assumes bills holds Payment objects; the raw list does not check that.
                return (Payment) this.bills.get(0);
            }
            Iterator<Payment> it = this.bills.iterator();
            while (it.hasNext()) {
                Payment next = it.next();
                String str = next.accountId;
                // Indexes holders by currentIndex, so holders must be non-null and large enough.
                if (str != null && str.equals(((Holder) this.holders.get(currentIndex)).accountId)) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * With one holder or none, reads utility.accountNumber, or the number the account list gave before details load.
     */
    public final String getAccountNumber() {
        return hasMultipleHolders() ? ((Holder) this.holders.get(currentIndex)).accountId : this.utility != null ? this.utility.accountNumber : this.accountNumber;
    }

    /**
     * Uses the production brand when no provider is set.
     */
    public final Brand getProvider() {
        return this.provider == null ? Environments.PROD_ENVIRONMENT : this.provider;
    }

    /**
     * True only for a non-null list holding at least two holders.
     */
    public final boolean isInactive() {
        return "inactive".equalsIgnoreCase(status);
    }

    public final String getId() {
        return getAccountNumber();
    }

    /** The selected holder's premise, or the account's own when it has one holder or none. */
    public final String getPremiseNumber() {
        if (hasMultipleHolders()) return ((Holder) this.holders.get(currentIndex)).premiseNumber;
        return this.utility != null ? this.utility.premiseNumber : null;
    }

    public final List<Holder> getPremiseInfo() {
        return holders;
    }

    /** The account's nickname, kept in address (see AccountsLoadCallback). */
    public final String getNickname() {
        return address;
    }

    public final boolean hasPremises() {
        return hasMultipleHolders();
    }

    /** The account has more than one premise (one holder each). */
    public final boolean isMultiPremise() {
        return hasMultipleHolders();
    }

    public final Brand getBrand() {
        return getProvider();
    }

    public final boolean hasMultipleHolders() {
        List list = this.holders;
        return list != null && list.size() > 1;
    }
}
