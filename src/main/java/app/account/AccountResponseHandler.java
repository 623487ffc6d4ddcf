/*
 * Routes a service response by the integer type chosen at construction. Type 0 treats the target
 * as an AccountViewModel: it drops excluded accounts from the returned list, records whether any
 * kept account is eligible, and sends four property-change notifications. Any other type treats
 * the target as a BillingViewModel and either flags a payments error or stores the returned
 * payments. Both billing paths remove the payments pending condition before calling
 * checkConditions, so the billing screen re-evaluates with that condition resolved.
 */
package app.account;

import app.base.Environments;

import billing.BillingViewModel;

import collections.EmptyCollection;

import com.draratix.mobile.service.ServiceError;
import app.service.ApiResponse;

import app.config.service.Brand;

import java.util.ArrayList;
import java.util.List;

import app.service.ResponseCallback;

import app.billing3.Account2;

public final class AccountResponseHandler implements ResponseCallback {

    /**
     * Type 0 selects account-list handling and any other value selects payments handling; the
     * target must be of the matching view-model class, or the cast in onResult throws
     * ClassCastException.
     */
    public final int type;
    public final ObservableViewModel target;

    public AccountResponseHandler(ObservableViewModel target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(ApiResponse response) {
        switch (this.type) {
            case 0: {
                AccountViewModel viewModel = (AccountViewModel) target;
                // Stays false unless a kept account is eligible, so an empty or null list gives
                // hasEligibleAccount false.
                boolean anyEligible = false;
                viewModel.setAccountsLoading(false);
                // A non-null error means failure; the account list in data is only
                // read when error is null.
                if ((ServiceError) response.error == null) {
                    List accountList = (List) response.data;
                    Object accounts;
                    // A null list becomes the shared empty collection, so viewModel.accounts is
                    // never null on the success path; for example, three accounts with one
                    // excluded give a list of two.
                    if (accountList != null) {
                        ArrayList list = new ArrayList<>();
                        accounts = list;
                        for (Object account : accountList) {
                            // Excluded accounts are left out of the list
                            if (!((Account2) account).excluded) {
                                list.add(account);
                            }
                        }
                    } else {
                        accounts = EmptyCollection.INSTANCE;
                    }
                    viewModel.accounts = accounts;
                    // Scans the filtered list rather than the raw one, so an excluded account
                    // never counts as eligible; the loop stops at the first eligible account.
                    for (Object account : (Iterable) accounts) {
                        if (((Account2) account).isEligible()) {
                            anyEligible = true;
                            break;
                        }
                    }
                    viewModel.hasEligibleAccount = anyEligible;
                } else {
                    viewModel.errorMessageState.setValue(AccountViewModel.delegatedProperties[3], "Error Loading Account Data");
                }
                // These notifications are sent after both success and error, so bound views
                // refresh either way.
                viewModel.notifyFieldChanged(492);
                viewModel.notifyFieldChanged(227);
                viewModel.notifyFieldChanged(483);
                viewModel.notifyFieldChanged(210);
                break;
            }
            default: {
                ServiceError error = (ServiceError) response.error;
                // The payments are flagged as failed only for BGE with a code other than
                // "FN-NOT-FOUND", or for PECO or COMED with a code other than "FAILED". Any other
                // brand, or those two codes, falls through to the success path, which stores
                // response.data, possibly null, as the payments.
                if (error != null
                        && (Environments.BRAND == Brand.BGE && !error.code.equals("FN-NOT-FOUND")
                                || (Environments.BRAND == Brand.PECO || Environments.BRAND == Brand.COMED) && !((ServiceError) response.error).code.equals("FAILED"))) {
                    BillingViewModel viewModel;
                    (viewModel = (BillingViewModel) target).paymentsError = true;
                    viewModel.paymentsLoaded = false;
                    viewModel.pendingConditions.remove((Object) BillingViewModel.PaymentCondition.CONDITION_PAYMENTS);
                    viewModel.checkConditions();
                    break;
                }
                BillingViewModel viewModel = (BillingViewModel) target;
                // The current account, its details and its payment history must all be non-null
                // before the history is updated; otherwise only viewModel.payments is set.
                if (viewModel.accountRepository.getCurrentAccount() != null && viewModel.accountRepository.getCurrentAccount().details != null && viewModel.accountRepository.getCurrentAccount().details.paymentHistory != null) {
                    viewModel.accountRepository.getCurrentAccount().details.paymentHistory.payments = (List) response.data;
                }
                viewModel.payments = (List) response.data;
                viewModel.pendingConditions.remove((Object) BillingViewModel.PaymentCondition.CONDITION_PAYMENTS);
                viewModel.checkConditions();
            }
        }
    }
}
