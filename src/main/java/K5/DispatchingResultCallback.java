/*
 * Routes one ApiResponse to one of four handlers chosen by kind, and each handler casts target to
 * the screen or model it updates. The four handlers cover the account-lookup code-entry step, the
 * unauthenticated move identity check, the payment screen, and a ScreenViewModel filled from a
 * Provider. Each handler branches on isSuccessful() or on whether data is present, then changes
 * views, view-model fields or navigation on that target. The caller must pair kind with a target
 * of the matching type.
 */
package K5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import app.base.Environments;

import app.billing3.AccountDetails;
import app.billing3.Activity2;
import app.billing3.Provider;

import app.ui.binding.AbstractEditFieldBinding;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.MoveUnauthenticatedIdentityVerifyFragment;
import app.service.ApiResponse;

import app.config.service.Brand;
import app.config.service.ServiceConfig;
import app.config.service.ServiceEnvironment;

import app.tordalor.ErrorDialogFragment;

import app.binding.ServiceErrorMessages;

import app.move.ui.UnauthAccountLookupViewModel;

import app.payment.PaymentModel;

import app.service.ResponseCallback;

import usage.ScreenViewModel;

import java.util.List;
import androidx.databinding.DataBindingUtil;

/**
 * Response callback shared by several screens: {@code kind} selects the handler and
 * {@code target} is the screen or model that handler acts on.
 */
public final class DispatchingResultCallback implements ResponseCallback {

    /**
     * Kind 0 expects an AccountLookupActivity, 1 a MoveUnauthenticatedIdentityVerifyFragment, 2 a
     * PaymentActivity, and any other value a ScreenViewModel. A target of another type throws
     * ClassCastException at the cast in onResult.
     */
    public final int kind;
    public final Object target;

    public DispatchingResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(final ApiResponse it) {
        switch (kind) {
            case 0:
                final AccountLookupActivity accountLookupActivity = (AccountLookupActivity) target;
                if (it.isSuccessful()) {
                    // The CTA is disabled and the progress dialog closed before the code-entry
                    // view is set up.
                    accountLookupActivity.setCtaEnabled(false);
                    accountLookupActivity.progressDialog.dismiss();
                    // The layout is inflated only while binding is null. A later successful
                    // response, such as one after a resend, reuses the existing view instead of
                    // attaching a second copy of fragment_lookup_validate_code to R.id.content.
                    if (accountLookupActivity.binding == null) {
                        final AbstractEditFieldBinding mBinding = (AbstractEditFieldBinding) DataBindingUtil.inflate(accountLookupActivity.getLayoutInflater(), R.layout.fragment_lookup_validate_code, (ViewGroup) accountLookupActivity.findViewById(R.id.content), true, null);
                        // The subtitle below needs a non-null phoneNumber of at least four
                        // characters. For example "5551234567" gives "4567", while a
                        // three-character value throws StringIndexOutOfBoundsException.
                        accountLookupActivity.binding = mBinding;
                        // Show only the last four digits of the phone number.
                        accountLookupActivity.binding.setSubtitle(((AccountLookupState) accountLookupActivity.viewModel).phoneNumber.substring(((AccountLookupState) accountLookupActivity.viewModel).phoneNumber.length() - 4));
                        // Binds the same AccountLookupState instance that the flag writes below go
                        // to, so those writes reach the inflated view.
                        accountLookupActivity.binding.setFieldModel((AccountLookupState) accountLookupActivity.viewModel);
                    }
                    // resendRequested takes the activity's loading value before loading is reset
                    // to false; swapping the two assignments would always store false.
                    AccountLookupState resendState = (AccountLookupState) accountLookupActivity.viewModel;
                    resendState.resendRequested = accountLookupActivity.loading;
                    // Each field write is followed by notifyFieldChanged so views bound to that
                    // field pick up the new value.
                    resendState.notifyFieldChanged(692);
                    accountLookupActivity.loading = false;
                    // On every successful send the expired flag and the hint colour go back to
                    // their initial state (false and lookup_hint_text).
                    AccountLookupState expiryState = (AccountLookupState) accountLookupActivity.viewModel;
                    expiryState.codeExpired = false;
                    expiryState.notifyFieldChanged(457);
                    accountLookupActivity.binding.hintView.setTextColor(androidx.core.content.ContextCompat.getColor(accountLookupActivity, R.color.lookup_hint_text));
                    // Every success starts a fresh ResendCountdownTimer and reattaches a kind-0
                    // ClickDispatcher to the hint view.
                    new ResendCountdownTimer(accountLookupActivity).start();
                    accountLookupActivity.binding.hintView.setOnClickListener(new ClickDispatcher(0, accountLookupActivity));
                } else {
                    // The progress dialog is dismissed on both branches, so it never stays up
                    // after a response arrives.
                    accountLookupActivity.progressDialog.dismiss();
                    ErrorDialogFragment.newInstance(accountLookupActivity.getString(R.string.mfa_error_title), accountLookupActivity.getString(R.string.mfa_error_message)).show(accountLookupActivity.getSupportFragmentManager(), "error_dialog");
                }
                return;
            case 1:
                MoveUnauthenticatedIdentityVerifyFragment moveUnauthenticatedIdentityVerifyFragment = (MoveUnauthenticatedIdentityVerifyFragment) target;
                // Both checks throw if the fragment or the response is null, before anything is
                // changed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moveUnauthenticatedIdentityVerifyFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                if (it.isSuccessful()) {
                    UnauthAccountLookupViewModel unauthAccountLookupViewModel = (UnauthAccountLookupViewModel) moveUnauthenticatedIdentityVerifyFragment.viewModel;
                    // On success loading is cleared and the customer type is taken from
                    // data.customer.accountType; null data or a null type are stored as "". After
                    // either route below, the view model gets notifyFieldChanged(228).
                    unauthAccountLookupViewModel.setLoadingCache(Boolean.valueOf(false));
                    AccountDetails accountDetails = (AccountDetails) it.data;
                    String customerType = accountDetails != null ? accountDetails.customer.accountType : null;
                    unauthAccountLookupViewModel.setCustomerType(customerType != null ? customerType : "");
                    UnauthAccountLookupViewModel currentViewModel = (UnauthAccountLookupViewModel) moveUnauthenticatedIdentityVerifyFragment.viewModel;
                    String currentCustomerType = currentViewModel.getCustomerType();
                    // The match ignores case and looks for a substring, so "Residential" or "res"
                    // take the in-app route. Any other type, including "", opens the web move
                    // page.
                    if (currentCustomerType != null && kotlin.text.StringsKt.contains(currentCustomerType, "RES", true)) {
                        // The in-app route runs only while the fragment is added, because
                        // requireContext() and findNavController need an attached fragment.
                        if (moveUnauthenticatedIdentityVerifyFragment.isAdded()) {
                            List<UnauthAccountLookupResponseEntity> accounts = moveUnauthenticatedIdentityVerifyFragment.getMoveViewModel().getAccounts();
                            // A null accounts list makes checkNotNull throw. Two or more accounts
                            // lead to the account selection screen.
                            Integer accountCount = accounts != null ? Integer.valueOf(accounts.size()) : null;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(accountCount);
                            if (accountCount.intValue() > 1) {
                                androidx.navigation.fragment.NavHostFragment.findNavController(moveUnauthenticatedIdentityVerifyFragment).navigate(R.id.action_lookupAccountFragment_to_selectAccountFragment, null);
                            } else {
                                // With zero or one account, firstOrNull picks the single account;
                                // an empty list yields null and nothing is launched.
                                List<UnauthAccountLookupResponseEntity> accountList = moveUnauthenticatedIdentityVerifyFragment.getMoveViewModel().getAccounts();
                                if (accountList != null) {
                                    UnauthAccountLookupResponseEntity firstAccount = kotlin.collections.CollectionsKt.firstOrNull(accountList);
                                    if (firstAccount != null) {
                                        // The intent carries IS_AUTH as true, the chosen account's
                                        // number, and the phone and account numbers held in the
                                        // view model. It is started through resultLauncher so its
                                        // result comes back to this fragment.
                                        Intent intent = new Intent(moveUnauthenticatedIdentityVerifyFragment.requireContext(), (Class<?>) MoveServiceActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("com.draratix.mobile.activity.IS_AUTH", true);
                                        bundle.putString("com.draratix.mobile.activity.ACCOUNT", firstAccount.getAccountDetails().getAccountNumber());
                                        bundle.putString("com.draratix.mobile.activity.PHONE", ((UnauthAccountLookupViewModel) moveUnauthenticatedIdentityVerifyFragment.viewModel).getPhoneNumber());
                                        bundle.putString("com.draratix.mobile.activity.SSN", ((UnauthAccountLookupViewModel) moveUnauthenticatedIdentityVerifyFragment.viewModel).getAccountNumber());
                                        intent.putExtras(bundle);
                                        moveUnauthenticatedIdentityVerifyFragment.resultLauncher.launch(intent);
                                    }
                                }
                            }
                        }
                    } else {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        Brand brand = Environments.OPCO;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(brand, "OPCO");
                        List<ServiceEnvironment> environments = ServiceConfig.environments;
                        ServiceEnvironment environmentType = ServiceEnvironment.DEV;
                        String secureHost = "secure." + brand.domainName + ".com";
                        intent2.setData(Uri.parse("https://" + secureHost + "/CustomerServices/service/move?referrer=mobileapp"));
                        moveUnauthenticatedIdentityVerifyFragment.startActivity(intent2);
                    }
                    ((UnauthAccountLookupViewModel) moveUnauthenticatedIdentityVerifyFragment.viewModel).notifyFieldChanged(228);
                } else {
                    // Only the code "FN-ACCT-NOTFOUND" shows the validation dialog; a null error,
                    // a null code or any other code shows the generic error dialog.
                    ServiceError error = (ServiceError) it.error;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(error != null ? error.code : null, "FN-ACCT-NOTFOUND")) {
                        moveUnauthenticatedIdentityVerifyFragment.showValidationDialog();
                    } else {
                        moveUnauthenticatedIdentityVerifyFragment.showErrorDialog();
                    }
                }
                return;
            case 2:
                PaymentActivity paymentActivity = (PaymentActivity) target;
                // Failure shows the error text for the ServiceError. Success does something only
                // when editingPayment is set: it then copies the "argBillingHistoryItem"
                // parcelable from the launching intent into the PaymentModel.
                if (!it.isSuccessful()) {
                    // The message text comes from the ServiceError in it.error, which may differ per
                    // error.
                    ErrorDialogFragment.newInstance(paymentActivity.getString(R.string.error_title), ServiceErrorMessages.getErrorMessage(paymentActivity, (ServiceError) it.error)).show(paymentActivity.getSupportFragmentManager(), "error_dialog");
                } else if (paymentActivity.editingPayment) {
                    ((PaymentModel) paymentActivity.viewModel).setHistoryItem((Activity2) paymentActivity.getIntent().getParcelableExtra("argBillingHistoryItem"));
                }
                return;
            default:
                // Here the presence of data, not isSuccessful(), decides the branch.
                ScreenViewModel screenViewModel = (ScreenViewModel) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "response");
                Provider provider = (Provider) it.data;
                if (provider != null) {
                    // The Provider's title, subtitle and details fill the format arguments of
                    // string resource 2132019422 in that order. The formatted text is written
                    // through messageDelegate under delegatedProperties[12].
                    Object[] formatArgs = {provider.title, provider.subtitle, provider.details};
                    screenViewModel.messageDelegate.setValue(ScreenViewModel.delegatedProperties[12], screenViewModel.resources.getString(2132019422, formatArgs));
                    // Each of the three copied fields is null-checked. A null one throws, leaving
                    // the message and any fields copied before it already set.
                    String username = provider.username;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(username, "getUsername(...)");
                    screenViewModel.username = username;
                    String commercialHost = provider.commercialHost;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(commercialHost, "getCommercialHost(...)");
                    screenViewModel.commercialHost = commercialHost;
                    String commercialJSPath = provider.commercialJSPath;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(commercialJSPath, "getCommercialJSPath(...)");
                    screenViewModel.commercialJSPath = commercialJSPath;
                }
                // Null data sets the error flag and clears loading; when data is present neither
                // flag is touched.
                if (provider == null) {
                    screenViewModel.setShowError(true);
                    screenViewModel.setLoading(false);
                }
                return;
        }
    }
}
