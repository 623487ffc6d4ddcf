/*
 * Holds the state behind the alert preferences screen. The core is a list of Meter entries keyed
 * by a case-insensitive serial, each with an active flag and low and high numbers, plus loading,
 * busy and failure flags that bound views track through numbered change ids. Switch handlers edit
 * the list in place through setPreference and setPreferenceId. loadPreferences writes the pending
 * number into the list and sends it to the preference service; on reply applyPreferences installs
 * the returned list and a brand-specific follow-up runs. The brand rules pick behaviour from the
 * production brand's position in a fixed list.
 */
package app.alerts;

import app.account.ObservableViewModel;
import app.base.Environments;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.Holder;
import app.billing3.Language;
import app.billing3.Meter;
import app.binding.AlertEvents;
import app.binding.OfferEvents;
import app.binding.RemoteConfig;
import app.callbacks.EnrollFailureCallback;
import app.config.service.Brand;
import app.enroll.EnrollClickListener;
import kotlin.jvm.internal.PropertyReference;
import app.service.MoveServiceApi;
import app.service.ReportApi;
import app.service.ReportDataApi;
import app.service.ResponseCallback;
import app.service.StringResolver;
import analytics.Analytics;
import events.EventLogger;

import com.draratix.mobile.R;
import app.service.ApiResponse;

import java.util.Iterator;
import java.util.List;

public final class AlertPreferencesPresenter extends ObservableViewModel {
    public AccountDetails account;
    public MoveServiceApi accountManager;
    public Account2 session;
    public boolean busy;
    public ReportDataApi enrollmentService;
    public boolean isInitialized;
    public boolean loaded;
    public boolean loading;
    public boolean offerLogged;
    public boolean[] checkedItems;
    public ReportApi prefService;
    /**
     * Null until the first load. isEnabled and getSelectedId read null as nothing set, but
     * setPreference, setPreferenceId and loadPreferences iterate it directly and throw.
     */
    public List<Meter> preferences;
    /**
     * This is the low number for the alert key, carried between loads. It is taken from the
     * server's entry when that entry has one, and written back into the entry when it does not.
     */
    public int pendingId;
    public Language language;
    public boolean pushEnabled;
    public boolean mailEnabled;
    public boolean loadFailed;

    /**
     * The autopay switch sets this when the launching intent asked for outage enrollment. A
     * successful load logs its event once and then clears it.
     */
    public boolean outageEnroll;
    public StringResolver resources;
    // The preference screen's side: its service handles, section state and edit flags
    public MoveServiceApi accountService;
    public ReportDataApi reportData;
    public boolean[] expandedSections;
    public boolean saving, edited, refreshing, isScreenReaderOn;
    public String accountId;

    /** The form's binding shows its content once loaded and not loading, on the ids setUpdating raises. */
    public final void setLoading(boolean value) {
        setUpdating(value);
    }

    /**
     * Replaces the list with the server's copy and marks every returned entry active. If the
     * alert-key entry has a non-null low value, that value becomes pendingId; the form is then
     * marked busy and the offer logged when isEnabled reports the key on, and change 559 fires. If
     * the low value is null, it is filled from pendingId instead. Example: the server returns low
     * 25 for the alert key, so pendingId becomes 25. Change 52 fires after the loop in both cases.
     */
    public static void applyPreferences(AlertPreferencesPresenter alertPreferencesPresenter, List<Meter> list) {
        alertPreferencesPresenter.preferences = list;
        for (Meter meter : list) {
            meter.active = true;
            if (meter.serial.equalsIgnoreCase(alertPreferencesPresenter.getAlertKey())) {
                Integer num = meter.low;
                if (num != null) {
                    alertPreferencesPresenter.pendingId = num.intValue();
                    if (alertPreferencesPresenter.isEnabled(alertPreferencesPresenter.getAlertKey())) {
                        alertPreferencesPresenter.setBusy(true);
                        alertPreferencesPresenter.logOffer();
                    }
                    alertPreferencesPresenter.notifyFieldChanged(559);
                } else {
                    meter.low = Integer.valueOf(alertPreferencesPresenter.pendingId);
                }
            }
        }
        alertPreferencesPresenter.notifyFieldChanged(52);
    }

    public static void notifyUnavailable(AlertPreferencesPresenter alertPreferencesPresenter) {
        alertPreferencesPresenter.notifyFieldChanged(706);
    }

    /**
     * Logs the offer at most once per presenter, and only after loaded is true. Earlier calls log
     * nothing and leave the one-shot flag unset, so a later call can still log.
     */
    public final void logOffer() {
        if (!this.loaded || this.offerLogged) {
            return;
        }
        this.offerLogged = true;
        Analytics.logEvent("PrefCenterOffer");
    }

    /**
     * Before sending, each active alert-key entry takes pendingId as its low value, so the number
     * chosen on screen travels with the request. The request goes out under the session's name,
     * and the callback below runs the follow-up.
     */
    public final void loadPreferences() {
        for (Meter meter : this.preferences) {
            if (meter.serial.equalsIgnoreCase(getAlertKey()) && meter.active) {
                meter.low = this.pendingId;
            }
        }
        String str = this.session.name;
        List<Meter> list = this.preferences;
        ResponseCallback responseCallback = new ResponseCallback<List<Meter>>() {
            @Override
            public final void onResult(ApiResponse response) {
                AlertPreferencesPresenter alertPreferencesPresenter2 = AlertPreferencesPresenter.this;
                // On failure the current list is kept and only the failure flag is raised. The
                // brand branch below runs after both outcomes.
                if (response.isSuccessful()) {
                    applyPreferences(alertPreferencesPresenter2, (List) response.data);
                    EventLogger.log(AlertEvents.CATEGORY, AlertEvents.Event.alert_preferences_complete);
                    if (alertPreferencesPresenter2.outageEnroll) {
                        EventLogger.log(OfferEvents.CATEGORY, OfferEvents.Event.outage_enroll);
                        alertPreferencesPresenter2.outageEnroll = false;
                    }
                } else {
                    alertPreferencesPresenter2.setLoadFailed(true);
                }

                // Outside PECO and COMED the screen is told enrollment is unavailable through
                // change 706. For those two brands with mail off, 706 fires as well. With mail on,
                // the bill-alert key decides between a full enroll and the fallback call.
                Brand brand = Environments.PROD_ENVIRONMENT;
                if (brand != Brand.PECO && brand != Brand.COMED) {
                    notifyUnavailable(alertPreferencesPresenter2);
                } else if (alertPreferencesPresenter2.mailEnabled) {
                    Object[] objArr = new Object[0];
                    boolean isEnabled = alertPreferencesPresenter2.isEnabled(alertPreferencesPresenter2.resources.getString(R.string.pref_user_alerts_eBillAlert_app, objArr));
                    ReportDataApi reportDataApi = alertPreferencesPresenter2.enrollmentService;
                    if (isEnabled) {
                        AccountDetails accountDetails = alertPreferencesPresenter2.account;
                        // A full enroll sends the account name and the primary holder's contact.
                        // The fallback sends only the name.
                        reportDataApi.enroll(accountDetails.account.name, accountDetails.primary.contact, new EnrollClickListener(2, alertPreferencesPresenter2));
                    } else {
                        reportDataApi.enrollFallback(alertPreferencesPresenter2.account.account.name, new EnrollFailureCallback(alertPreferencesPresenter2));
                    }
                } else {
                    alertPreferencesPresenter2.notifyFieldChanged(706);
                }
            }
        };
        this.prefService.fetchPreferences(str, list, responseCallback);
    }

    /**
     * Updates the first entry whose serial matches, ignoring case, and returns without raising any
     * change. Only when no entry matches is a new one appended and change 922 raised.
     */
    public final void setPreference(String str, boolean z) {
        logOffer();
        Iterator<Meter> it = this.preferences.iterator();
        while (it.hasNext()) {
            Meter next = it.next();
            if (next.serial.equalsIgnoreCase(str)) {
                next.active = z;
                return;
            }
        }
        Meter meter = new Meter();
        meter.serial = str;
        meter.active = z;
        this.preferences.add(meter);
        notifyFieldChanged(922);
    }

    /**
     * Works like setPreference but writes the high number on the enroll-key entry. A null value
     * clears it, which the enroll switch does when it is turned off.
     */
    public final void setPreferenceId(Integer num) {
        logOffer();
        String enrollKey = getEnrollKey();
        Iterator<Meter> it = this.preferences.iterator();
        while (it.hasNext()) {
            Meter next = it.next();
            if (next.serial.equalsIgnoreCase(enrollKey)) {
                next.high = num;
                return;
            }
        }
        Meter meter = new Meter();
        meter.serial = enrollKey;
        meter.high = num;
        this.preferences.add(meter);
        notifyFieldChanged(922);
    }

    public final void setLanguage(int i) {
        logOffer();
        // 1 selects Spanish and every other value selects English.
        this.language = i != 1 ? Language.English : Language.Spanish;
        notifyFieldChanged(468);
        notifyFieldChanged(922);
    }

    /**
     * Raises three ids so every view bound to the loading state refreshes together.
     */
    public final void setUpdating(boolean z) {
        this.loading = z;
        notifyFieldChanged(480);
        notifyFieldChanged(306);
        notifyFieldChanged(806);
    }

    /**
     * Change 922 is also raised by setPreference, setPreferenceId and setLanguage when the form
     * changes.
     */
    public final void setBusy(boolean z) {
        this.busy = z;
        notifyFieldChanged(664);
        notifyFieldChanged(922);
    }

    public final void setLoadFailed(boolean z) {
        this.loadFailed = z;
        notifyFieldChanged(707);
    }

    /**
     * The index must fall inside checkedItems, which must already be allocated; otherwise this
     * throws.
     */
    public final void toggleOption(int i) {
        boolean[] zArr = this.checkedItems;
        zArr[i] = !zArr[i];
        notifyFieldChanged(331);
    }

    /**
     * The first case-insensitive serial match decides the result. A null list or no match both
     * read as off.
     */
    public final boolean isEnabled(String str) {
        List<Meter> list = this.preferences;
        if (list == null) {
            return false;
        }
        for (Meter meter : list) {
            if (meter.serial.equalsIgnoreCase(str)) {
                return meter.active;
            }
        }
        return false;
    }

    /**
     * Returns the enroll-key entry's high number. It returns null when the list is null, no entry
     * matches, or the entry holds null.
     */
    public final Integer getSelectedId() {
        if (this.preferences == null) {
            return null;
        }
        String enrollKey = getEnrollKey();
        for (Meter meter : this.preferences) {
            if (meter.serial.equalsIgnoreCase(enrollKey)) {
                return meter.high;
            }
        }
        return null;
    }

    /**
     * Built from the high_push resource formatted with the session provider's code, so the key
     * differs per brand.
     */
    public final String getEnrollKey() {
        return this.resources.getString(R.string.pref_user_alerts_high_push, this.session.getProvider().code);
    }

    /**
     * Built from the high resource with the provider's code. applyPreferences and loadPreferences
     * match pendingId against this key.
     */
    public final String getAlertKey() {
        return this.resources.getString(R.string.pref_user_alerts_high, this.session.getProvider().code);
    }

    /** The brand's place in the order these rules were written for: BGE, COMED, PECO, ACE, DPL, PEPCO. */
    static int brandOrdinal(Brand brand) {
        // A brand outside the list gives -1. canEnroll, canShowOutage, isEligible and isRestricted
        // all return false for -1.
        return java.util.Arrays.asList(Brand.BGE, Brand.COMED, Brand.PECO, Brand.ACE, Brand.DPL, Brand.PEPCO).indexOf(brand);
    }

    // The brand rules below are selected by the ordinal of the current brand.
    public final boolean canEnroll() {
        // A null account or one on autopay gives false. Otherwise COMED and PECO (1, 2) need
        // hasAlerts plus either enroll flag, while BGE, ACE, DPL and PEPCO (0, 3, 4, 5) need only
        // an enroll flag. Example: a PECO account with hasEnrollOption but no alerts gives false.
        AccountDetails accountDetails = this.account;
        if (accountDetails != null && !accountDetails.account.autopay) {
            boolean z = accountDetails.hasBillEnroll || accountDetails.hasEnrollOption;
            int ordinal = brandOrdinal(Environments.PROD_ENVIRONMENT);
            if (ordinal != 0) {
                if (ordinal == 1 || ordinal == 2) {
                    return this.account.hasAlerts && z;
                }
                if (ordinal != 3 && ordinal != 4 && ordinal != 5) {
                    return false;
                }
            }
            return z;
        }
        return false;
    }

    /**
     * BGE and COMED (0, 1) return true when outage-eligible, and otherwise when the account is
     * text- or push-eligible. ACE (3) needs eligibility plus the remote ACE AMI flag. DPL and
     * PEPCO (4, 5) need restriction or eligibility. PECO and unlisted brands get false.
     */
    public final boolean canShowOutage() {
        Brand brand = Environments.PROD_ENVIRONMENT;
        int ordinal = brandOrdinal(brand);
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 3) {
                if (ordinal != 4 && ordinal != 5) {
                    return false;
                }
                return isRestricted() || isEligible();
            }
            if (isEligible()) {
                // Flag 13 of the remote config: the ACE AMI flag.
                if (RemoteConfig.INSTANCE.isACEAMI()) {
                    return true;
                }
            }
            return false;
        }
        if (!isEligible()) {
            int ordinal1 = brandOrdinal(brand);
            if (ordinal1 == 0 || ordinal1 == 1) {
                AccountDetails accountDetails = this.account;
                if (accountDetails != null && accountDetails.textEligible) {
                    return true;
                }
            }
            int ordinal2 = brandOrdinal(brand);
            if (ordinal2 == 0 || ordinal2 == 1) {
                AccountDetails accountDetails2 = this.account;
                if (accountDetails2 != null && accountDetails2.pushEligible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * PECO and unlisted brands are never eligible. The rest follow the account's outageEligible
     * flag, and a null account counts as not eligible.
     */
    public final boolean isEligible() {
        int ordinal = brandOrdinal(Environments.PROD_ENVIRONMENT);
        if (ordinal != 0 && ordinal != 1 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
            return false;
        }
        AccountDetails accountDetails = this.account;
        return accountDetails != null && accountDetails.outageEligible;
    }

    /**
     * Only the DPL and PEPCO positions can be restricted. PEPCO needs a PEPCO session whose
     * account manager's first holder is in MD. DPL needs a DPL session whose own first holder is
     * in DE or MD. Any exception while reading a holder chain counts as not restricted. Passing
     * the state check still requires an account that has alerts and is flagged restricted.
     */
    public final boolean isRestricted() {
        int ordinal = brandOrdinal(Environments.PROD_ENVIRONMENT);
        Account2 session = this.session;
        if (ordinal != 4) {
            if (ordinal != 5) {
                return false;
            }
            try {
                if (session.getProvider() != Brand.PEPCO) {
                    return false;
                }
                if (!((Holder) this.accountManager.getAccount().holders.get(0)).details.address.state.equals("MD")) {
                    return false;
                }
            } catch (Exception unused) {
                return false;
            }
            AccountDetails accountDetails = this.account;
            return accountDetails != null && accountDetails.hasAlerts && accountDetails.restricted;
        }
        // Breaking out of this block skips the MD test once the DE test has matched. An exception
        // in the DE test is swallowed and the MD test runs instead.
        checkState:
        {
            try {
                if (session.getProvider() == Brand.DPL && ((Holder) session.holders.get(0)).details.address.state.equals("DE")) {
                    break checkState;
                }
            } catch (Exception unused) {
            }
            try {
                if (session.getProvider() != Brand.DPL) {
                    return false;
                }
                if (!((Holder) session.holders.get(0)).details.address.state.equals("MD")) {
                    return false;
                }
            } catch (Exception unused) {
                return false;
            }
        }
        AccountDetails accountDetails2 = this.account;
        return accountDetails2 != null && accountDetails2.hasAlerts && accountDetails2.restricted;
    }

    /**
     * Valid when busy, push or mail is on and the selected amount is unset or between 1 and 10000
     * inclusive. Example: busy with amount 0 gives false, and busy with amount 10000 gives true.
     * With all three flags off the result is false whatever the amount.
     */
    public final boolean isValidAccount() {
        if (this.busy || this.pushEnabled || this.mailEnabled) {
            Integer selectedId = getSelectedId();
            if (selectedId == null || selectedId.intValue() >= 1 && selectedId.intValue() <= 10000) {
                return true;
            }
        }
        return false;
    }
}
