/*
 * View model behind the outage report screen. It holds the outage details, the entered form and
 * the flags set by the eligibility response, and combines them in isFormValid, which decides
 * whether submit is enabled. setSubmitting both stores the flag and announces the change through
 * accessibility services, so loading is toggled through it. Account data comes from the
 * dataSource, and brand rules come from the build environment and remote config.
 */
package app.viewmodel;

import app.account.ObservableViewModel;
import app.billing3.Account2;
import app.billing3.OutageReport;
import app.service.AccountApi;
import com.draratix.mobile.DraratixMobileApplication;
import java.util.function.UnaryOperator;
import app.base.Environments;
import app.billing3.AccountDetails;
import app.billing3.OutageState;
import app.billing3.Payment;
import app.binding.AccessibilityUtils;
import app.binding.RemoteConfig;
import app.config.service.Brand;
import app.service.DeviceDataApi;
import app.service.MoveServiceApi;
import app.service.StringResolver;

import android.telephony.PhoneNumberUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.draratix.mobile.R;

public final class ReportOutageViewModel extends base.BaseViewModel {
    public boolean addressValid;
    public AccessibilityManager accessibilityManager;
    public MoveServiceApi dataSource;
    /**
     * Read only in isFormValid: once the eligibility answer is in, true makes a valid phone enough
     * to enable submit.
     */
    public boolean eligibilityResponse;
    /**
     * Set from the preference's dismissed flag by the eligibility handler.
     */
    public boolean eligible;
    public OutageState form;
    /**
     * True only when the preference is both dismissed and seen; isReadyToSubmit then also requires
     * a valid address.
     */
    public boolean requiresReview;
    public Payment outageDetails;
    public DeviceDataApi stateHolder;
    public StringResolver stringResolver;
    public boolean submitting;
    public boolean unauthenticated;
    // The report screen's side: its report, services and the outage status it was opened for
    private OutageReport report;
    public boolean circuitBreakerChecked;
    public DeviceDataApi outageApi;
    public UnaryOperator<String> sanitizer;
    public AccountApi accountApi;

    public final boolean isUnauthenticated() { return unauthenticated; }
    public final void setUnauthenticated(boolean value) { unauthenticated = value; }
    public final Payment getOutageStatus() { return outageDetails; }
    public final void setOutageStatus(Payment value) { outageDetails = value; }
    public final OutageReport getReport() { return report; }
    /**
     * The report also becomes the form, so the phone number read in isFormValid comes from this
     * report.
     */
    public final void setReport(OutageReport value) { report = value; form = value; }
    /** The eligibility check runs once, while its answer is still missing. */
    public final boolean shouldCheckStatus() { return outageDetails != null && outageDetails.preference == null; }
    public final void setLoading(boolean value) { setSubmitting(value); }
    public final boolean isSubmitEnabled() { return isFormValid(); }
    public final Account2 selectedAccount() {
        return DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi().getCurrentAccount();
    }

    /**
     * Returns null when the data source has no account; the account is fetched twice, once for the
     * check and once for the read.
     */
    public final AccountDetails getAccountInfo() {
        if (this.dataSource.getAccount() == null) {
            return null;
        }
        return this.dataSource.getAccount().utility;
    }

    public final boolean canSubmitWithoutLogin() {
        // ACE depends on a remote config flag, the other brands on the login state
        if (Environments.PROD_ENVIRONMENT == Brand.ACE) {
            RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
            remoteConfig.getClass();
            // With the remote flag off, ACE never allows this. The other branches need
            // outageDetails to be non-null, which isFormValid ensures before calling.
            return remoteConfig.getHasAuthenticatedIsum() ? outageDetails.archived && !outageDetails.expired : false;
        }
        // Authenticated users, and any user on DPL or PEPCO, qualify when the outage is archived
        // and not expired; an unauthenticated user on any other brand gets false.
        if (!this.unauthenticated || Environments.PROD_ENVIRONMENT == Brand.DPL || Environments.PROD_ENVIRONMENT == Brand.PEPCO) {
            return outageDetails.archived && !outageDetails.expired;
        }
        return false;
    }

    public final boolean isReadyToSubmit() {
        if (!this.eligible) {
            return false;
        }
        // Example: eligible true, requiresReview true and addressValid false give false, while
        // eligible true with requiresReview false gives true whatever the address.
        if (this.requiresReview) {
            return this.addressValid;
        }
        return true;
    }

    public final boolean isFormValid() {
        boolean z = false;
        if (this.outageDetails == null) {
            return false;
        }
        if (this.submitting) {
            return false;
        }
        boolean phoneValid = false;
        String strStripSeparators = null;
        // Supported utility brands skip the phone check; elsewhere the stripped number must be
        // exactly ten characters, and a null number fails.
        if (AccessibilityUtils.isSupportedUtilityBrand()) {
            phoneValid = true;
        } else {
            String str = this.form.phoneNumber;
            if (str != null) {
                strStripSeparators = PhoneNumberUtils.stripSeparators(str);
            }
            if (strStripSeparators != null && strStripSeparators.length() == 10) {
                phoneValid = true;
            }
        }
        // Before the eligibility answer arrives, only the phone decides.
        if (this.outageDetails.preference == null) {
            return phoneValid;
        }
        // submitting is already false here, so the middle term reduces to not ready. Example:
        // login-free submission allowed, ready and no eligibility response gives false even with a
        // valid phone; with login-free submission not allowed, a valid phone alone gives true.
        if ((!canSubmitWithoutLogin() || !isReadyToSubmit() && !this.submitting || this.eligibilityResponse) && phoneValid) {
            z = true;
        }
        return z;
    }

    public final void setSubmitting(boolean z) {
        this.submitting = z;
        String strA = this.stringResolver.getString(R.string.submitting_message, new Object[0]);
        AccessibilityManager accessibilityManager = this.accessibilityManager;
        // Announce the change to accessibility services
        if (accessibilityManager.isEnabled()) {
            AccessibilityEvent accessibilityEventObtain = AccessibilityEvent.obtain();
            accessibilityEventObtain.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            accessibilityEventObtain.setClassName(ReportOutageViewModel.class.getName());
            accessibilityEventObtain.setPackageName("com.draratix.mobile");
            accessibilityEventObtain.getText().add(strA);
            accessibilityManager.sendAccessibilityEvent(accessibilityEventObtain);
        }
        // Bound views are notified last, after the flag is stored and the announcement is sent.
        notifyFieldChanged(493);
    }
}
