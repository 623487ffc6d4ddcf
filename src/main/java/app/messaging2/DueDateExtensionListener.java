/*
 * Dispatches several unrelated callbacks through one object, where kind decides how target is
 * read. For responses, kind 1 treats target as the account-validation fragment and routes a lookup
 * result to error dialogs, multi-account handling or the found accounts. Kind 2 reloads a billing
 * history view model. Any other kind treats target as a BillingViewModel: it applies a due-date
 * response, derives the extension state per brand and copies it into the shared PaymentState
 * singleton. The refresh and registrar callbacks ignore kind and cast target directly.
 */
package app.messaging2;

import android.telephony.PhoneNumberUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.service.ResponseCallback;
import app.home.HomeFragment;
import app.binding.PaymentState;
import app.billing3.AccountDetails;
import app.billing3.BillDueDateInfo;
import app.billing3.BillingBalance;
import app.billing3.Contract;
import app.billing3.SessionInfo;
import app.config.service.Brand;
import app.base.Environments;
import app.billing.ui.BillingHistoryViewModel;
import app.bill.BillingViewModel;
import app.tordalor.ErrorDialog;
import K5.LookupFormState;
import dialog.LoadingDialog;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.unauthenticated.forgot_username.ValidateAccountFragment;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DueDateExtensionListener implements c8.d_2, ResponseCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Only 1 and 2 have their own onResult branches; every other value falls through to the
     * due-date handling.
     */
    public final int kind;
    /**
     * It is cast to a different type in each branch, so it must match kind and the interface being
     * called, or a ClassCastException follows.
     */
    public final Object target;

    public DueDateExtensionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(app.service.ApiResponse response) {
        switch (kind) {
            case 1: {
                ValidateAccountFragment fragment = (ValidateAccountFragment) target;
                Intrinsics.checkNotNullParameter(response, "response");
                // The dialog is dismissed before any outcome is examined, so every path closes it.
                LoadingDialog progressDialog = fragment.loadingDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ServiceError error = (ServiceError) response.error;
                Contract contract = null;
                Object result = null;
                // With an error, the code decides the outcome. FN-ACCT-PROTECTED shows a
                // one-message dialog. FN-MULTI-ACCT-FOUND hands onMultipleAccountsFound a Contract
                // built from the form's phone number (separators stripped) and identifier. Any
                // other code shows the generic two-string dialog.
                if (error != null) {
                    String code = error.code;
                    if (Intrinsics.areEqual(code, "FN-ACCT-PROTECTED")) {
                        ErrorDialog.newInstance(null, fragment.getString(2132017167))
                                .show(fragment.getParentFragmentManager(), "error_dialog");
                    } else if (Intrinsics.areEqual(code, "FN-MULTI-ACCT-FOUND")) {
                        Contract contractInfo = new Contract();
                        LookupFormState formState = (LookupFormState) fragment.viewModel;
                        contractInfo.phoneNumber = formState != null
                                ? PhoneNumberUtils.stripSeparators(formState.phoneNumber)
                                : null;
                        LookupFormState formState2 = (LookupFormState) fragment.viewModel;
                        contractInfo.identifier = formState2 != null
                                ? formState2.identifier
                                : null;
                        ValidateAccountFragment.InteractionListener listener = fragment.interactionListener;
                        // An unset listener throws an uninitialized-property exception rather than
                        // silently skipping the callback.
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("interactionListener");
                            throw null;
                        }
                        listener.onMultipleAccountsFound(contractInfo);
                    } else {
                        ErrorDialog.newInstance(fragment.getString(2132019455), fragment.getString(2132019454))
                                .show(fragment.getParentFragmentManager(), "error_dialog");
                    }
                } else {
                    List accounts = (List) response.data;
                    if (accounts != null) {
                        Iterable iterable = (Iterable) accounts;
                        // Accounts are deduplicated by SessionInfo id, keeping the first
                        // occurrence in list order. For example, ids 7, 7, 9 leave two accounts.
                        HashSet set = new HashSet();
                        ArrayList list = new ArrayList();
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            Object o2 = iterator.next();
                            Object o3 = o2;
                            if (set.add(((SessionInfo) o2).id)) {
                                list.add(o3);
                            }
                        }
                        // More than one distinct account counts as the multi-account case only for
                        // the brand that the due-date logic below tests first. For other brands,
                        // or for a single account, onAccountsFound receives the form's contract,
                        // or null when there is no form state.
                        if (list.size() > 1 && Environments.brand == Brand.BGE) {
                            Contract contractInfo = new Contract();
                            LookupFormState formState = (LookupFormState) fragment.viewModel;
                            contractInfo.phoneNumber = formState != null
                                    ? PhoneNumberUtils.stripSeparators(formState.phoneNumber)
                                    : null;
                            LookupFormState formState2 = (LookupFormState) fragment.viewModel;
                            contractInfo.identifier = formState2 != null
                                    ? formState2.identifier
                                    : null;
                            ValidateAccountFragment.InteractionListener listener = fragment.interactionListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("interactionListener");
                                throw null;
                            }
                            listener.onMultipleAccountsFound(contractInfo);
                        } else {
                            ValidateAccountFragment.InteractionListener listener = fragment.interactionListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("interactionListener");
                                throw null;
                            }
                            LookupFormState formState = (LookupFormState) fragment.viewModel;
                            if (formState != null) {
                                contract = formState.toContract();
                                result = contract;
                            }
                            listener.onAccountsFound(contract, list);
                        }
                        // result becomes Unit whenever the data list was non-null. So the fallback
                        // dialog below appears only when there was no error and no data.
                        result = Unit.INSTANCE;
                    }
                    if (result == null) {
                        ErrorDialog.newInstance(fragment.getString(2132019455), fragment.getString(2132019454))
                                .show(fragment.getParentFragmentManager(), "error_dialog");
                    }
                }
                return;
            }
            case 2: {
                BillingHistoryViewModel viewModel = (BillingHistoryViewModel) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(response, "it");
                // Any response, successful or not, triggers a reload.
                viewModel.reload();
                return;
            }
            default:
        }
        // Reached for every kind other than 1 and 2.
        BillingViewModel viewModel = (BillingViewModel) target;
        viewModel.getClass();
        Object payload;
        // Success needs no error and non-null data. Otherwise the bill state becomes ERROR and no
        // due-date field or PaymentState value is changed.
        if ((ServiceError) response.error == null
                && (payload = response.data) != null) {
            viewModel.billState = BillingViewModel.BillState.BILL_AVAILABLE;
            BillDueDateInfo info = (BillDueDateInfo) payload;
            viewModel.eligible = info.eligible;
            viewModel.dueDate = info.dueDate;
            viewModel.status = info.status;
            Double dueAmount = info.amount;
            // A null amount keeps the previous amount instead of zeroing it.
            if (dueAmount != null) {
                viewModel.amount = dueAmount.doubleValue();
            }
            viewModel.statusCode = info.statusCode;
            // The snapshot is built from the view model after the merge, so it carries the
            // retained amount when the response had none.
            PaymentState.getInstance().billDueDate = new BillDueDateInfo(
                    viewModel.dueDate,
                    Double.valueOf(viewModel.amount),
                    Boolean.valueOf(viewModel.eligible),
                    viewModel.statusCode,
                    viewModel.status);
            Brand brand = Environments.brand;
            Brand bge = Brand.BGE;
            BillingViewModel.ExtensionState ddeEnrolled = BillingViewModel.ExtensionState.DDE_ENROLLED;
            BillingViewModel.ExtensionState ddeEnrolledDueDatePassed = BillingViewModel.ExtensionState.DDE_ENROLLED_DUE_DATE_PASSED;
            // Extension state is only ever set in this block, never cleared. When no branch
            // applies, values from earlier calls remain and are copied into PaymentState below.
            dueDateCheck:
            {
            if (brand == bge) {
                // The first brand counts only status code 30011. A due date with a past-due
                // balance above zero gives the due-date-passed state, and a due date with none
                // gives the plain enrolled state. With no due date the state is left alone. A null
                // balance throws NullPointerException.
                if (viewModel.statusCode.equals("30011")) {
                    if (viewModel.dueDate != null) {
                        BillingBalance balance = viewModel.getBalance();
                        Objects.requireNonNull(balance);
                        double pastDue = balance.pastDueAmount;
                        if (pastDue > 0.0) {
                            viewModel.extensionState = ddeEnrolledDueDatePassed;
                            viewModel.extensionEnrolled = true;
                            // The labeled break skips the plain enrolled assignment below, which
                            // would otherwise overwrite the due-date-passed state.
                            break dueDateCheck;
                        }
                    }
                    if (viewModel.dueDate != null) {
                        viewModel.extensionState = ddeEnrolled;
                        viewModel.extensionEnrolled = true;
                    }
                }
            } else if (brand == Brand.COMED || brand == Brand.PECO) {
                // The other two brands also require the account to be neither restricted nor
                // locked, and the status just copied into PaymentState to be ACTV. They then apply
                // the same past-due split. Any remaining brand never sets extension state here.
                AccountDetails details = viewModel.getAccountDetails();
                Objects.requireNonNull(details);
                if (!details.restricted
                        && Objects.equals(
                        PaymentState.getInstance().billDueDate.status,
                        "ACTV")) {
                    AccountDetails refreshedDetails = viewModel.getAccountDetails();
                    Objects.requireNonNull(refreshedDetails);
                    if (!refreshedDetails.locked) {
                        if (viewModel.dueDate != null) {
                            BillingBalance balance = viewModel.getBalance();
                            Objects.requireNonNull(balance);
                            double pastDue = balance.pastDueAmount;
                            if (pastDue > 0.0) {
                                viewModel.extensionState = ddeEnrolledDueDatePassed;
                                viewModel.extensionEnrolled = true;
                                break dueDateCheck;
                            }
                        }
                        if (viewModel.dueDate != null) {
                            viewModel.extensionState = ddeEnrolled;
                            viewModel.extensionEnrolled = true;
                        }
                    }
                }
            }
            }
            PaymentState.getInstance().extensionEnrolled = viewModel.extensionEnrolled;
            PaymentState.getInstance().extensionState = viewModel.extensionState.toString();
            PaymentState.getInstance().loaded = true;
            // updatePaymentState runs only for brands other than the first. The first brand
            // instead gets updateBgeState below, which also runs after an error response.
            if (brand != bge) {
                viewModel.updatePaymentState();
            }
            PaymentState.getInstance().eligible = viewModel.eligible;
        } else {
            viewModel.billState = BillingViewModel.BillState.ERROR;
        }
        if (Environments.brand == Brand.BGE) {
            viewModel.updateBgeState();
        }
        // o(302) runs after both the success and the error paths.
        viewModel.o(302);
    }

    /**
     * Ignores kind and always asks the fragment for a refresh with true.
     */
    @Override
    public void onRefresh() {
        ((HomeFragment) target).refresh(true);
    }

    /**
     * Ignores kind; target must be a c8.u_2, and the registrar's result is returned unchanged.
     */
    @Override
    public Object b(c8.v_2 c) {
        return FirebaseMessagingRegistrar.a((c8.u_2) target, c);
    }

}
