/*
 * Handles the result of a profile load for one account number. If the current account's name no
 * longer matches, the result only clears the loading and error flags. On success it notifies two
 * properties and sets analytics properties for customer type, service type and control-group
 * membership. On failure it maps two error codes to an error title and message, and in every case
 * clears the profile loading flag.
 */
package app.account;

import analytics.Analytics;

import app.base.Environments;

import binding.OutageTextAnalyticsHook;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import app.service.ApiResponse;

import app.config.service.Brand;

import java.util.Objects;

import app.service.ResponseCallback;
import app.service.StringResolver;

import kotlin.text.StringsKt;

import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.UsageReport;

public final class ProfileLoadCallback implements ResponseCallback {

    public final AccountViewModel viewModel;
    /**
     * Compared with the current account's name, so a result for an account that is no longer
     * current is not applied.
     */
    public final String accountNumber;

    @Override
    public final void onResult(ApiResponse response) {
        ServiceError error = (ServiceError) response.error;
        boolean controlGroup = true;
        String string = null;
        if (error == null) {
            viewModel.setShowAccountError(false);
            viewModel.setProfileLoading(false);
            Account2 account = viewModel.accountRepository.getCurrentAccount();
            String currentNumber = account != null ? account.name : null;
            // A success for a stale account sends no notifications and no analytics.
            if (Objects.equals(this.accountNumber, currentNumber)) {
                viewModel.notifyFieldChanged(482);
                viewModel.notifyFieldChanged(212);
                AccountDetails account2 = (AccountDetails) response.data;
                // Null details count as residential.
                Analytics.setProperty(OutageTextAnalyticsHook.customerType, account2 != null && !account2.isResidential() ? "commercial" : "residential");
                String serviceType = null;
                if (account2 != null) {
                    serviceType = account2.serviceType;
                }
                // Any service type other than "GAS" or "ELECTRIC", including null, is reported as
                // "both".
                Analytics.setProperty(OutageTextAnalyticsHook.serviceType, Objects.equals(serviceType, "GAS") ? "gas" : (Objects.equals(serviceType, "ELECTRIC") ? "electric" : "both"));
                if (Environments.BRAND == Brand.BGE) {
                    if (account2 != null) {
                        UsageReport report = account2.usageReport;
                        if (report != null) {
                            string = report.title;
                        }
                    }
                    // Only BGE can report the control group. The usage report title must equal
                    // "Control", ignoring case, so a null title or other brands give false.
                    if (!StringsKt.equals(string, "Control", true)) {
                        controlGroup = false;
                    }
                } else {
                    controlGroup = false;
                }
                Analytics.setProperty(OutageTextAnalyticsHook.isControlGroup, controlGroup);
            }
        } else {
            Account2 current = viewModel.accountRepository.getCurrentAccount();
            if (!Objects.equals(this.accountNumber, current != null ? current.name : null)) {
                viewModel.setShowAccountError(false);
                viewModel.setProfileLoading(false);
                return;
            }
            // The code is upper-cased, so a lower-case "fn-acct-protected" also matches below; a
            // null code matches neither case.
            String code = error.code;
            if (code != null) {
                string = code.toUpperCase();
            }
            StringResolver strings = viewModel.strings;
            if (Objects.equals(string, "FN-ACCT-PROTECTED")) {
                viewModel.setAccountErrorTitle(strings.getString(2132019183));
                viewModel.setAccountErrorMessage(strings.getString(2132019182));
                viewModel.setShowAccountError(true);
            } else {
                if (Objects.equals(string, "FN-ACCT-DISALLOW")) {
                    viewModel.setAccountErrorTitle(strings.getString(2132017317));
                    viewModel.setAccountErrorMessage(strings.getString(R.string.promo_error_no_account));
                    viewModel.setShowAccountError(true);
                } else {
                    // Other codes hide the error panel. Profile loading is cleared afterwards
                    // whichever branch ran.
                    viewModel.setShowAccountError(false);
                }
            }
            viewModel.setProfileLoading(false);
        }
    }

    public ProfileLoadCallback(AccountViewModel viewModel, String accountNumber) {
        this.viewModel = viewModel;
        this.accountNumber = accountNumber;
    }
}
