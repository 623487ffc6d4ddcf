/*
 * One class serves as several callbacks, and kind chooses which target type and behaviour apply.
 * As a ResponseCallback, kind 0 handles a PIN validation reply for AccountLookupActivity, kind 1
 * forwards to a DispatchingCallback, and any other kind updates a BillingViewModel after a balance
 * check. As a Firebase Deferred handler, kind 3 connects Crashlytics to Analytics once the
 * connector appears, and any other kind stores the Crashlytics native component. The
 * activity-result path ignores kind and always casts target to HomeFragment, so each instance must
 * be built with a kind and a target that match the callback it is registered as.
 */
package K5;

import android.app.Activity;
import analytics.Analytics;

import com.draratix.mobile.R;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.move.ui.DispatchingCallback;
import kotlin.jvm.internal.Intrinsics;
import app.tordalor.ErrorDialogFragment;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;
import app.service.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import billing.BillingViewModel;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import app.home.HomeFragment;
import app.billing3.FlowResultItems;
import app.billing3.Household;
import app.billing3.UserAccountDetails;
import app.billing3.ValidatePinInfo;
import app.service.ResponseCallback;

public final class CallbackDispatcher implements ResponseCallback, Deferred.DeferredHandler, ActivityResultCallback {
    /**
     * Selects the branch in onResult and handle. The cast of target in each branch must agree with
     * it, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onResult(ApiResponse response) {
        ValidatePinInfo value;
        switch (this.kind) {
            case 0:
                int i = AccountLookupActivity.DEFAULT_ARG;
                AccountLookupActivity accountLookupActivity = (AccountLookupActivity) this.target;
                accountLookupActivity.getClass();
                // Success requires both a successful response and non-null data. Anything else
                // falls through to the failure handling below.
                if (response.isSuccessful() && (value = (ValidatePinInfo) response.data) != null) {
                    accountLookupActivity.progressDialog.dismiss();
                    // A single match goes straight back to the caller: the first flow result's
                    // email is returned as resultUserName with RESULT_OK, and the activity
                    // finishes.
                    if (!value.isMultiple()) {
                        Intent intent = new Intent();
                        List items = value.getFlowResult();
                        Objects.requireNonNull(items);
                        // Only the first entry is used, and requireNonNull stops here if the list
                        // is absent.
                        FlowResultItems resultItems = (FlowResultItems) items.get(0);
                        accountLookupActivity.setResult(Activity.RESULT_OK, intent.putExtra("resultUserName", resultItems.getEmail()));
                        accountLookupActivity.finish();
                        return;
                    }
                    // With several matches, each UserAccountDetails becomes a Household so the
                    // user can pick one. Null or empty details leave the screen unchanged, with
                    // the dialog already dismissed.
                    List userItems = value.getUserAccountDetails();
                    if (userItems != null && userItems.size() > 0) {
                        ArrayList<Household> accountItems = new ArrayList<>();
                        for (int i2 = 0; i2 < userItems.size(); i2++) {
                            Household addAccountRequest = new Household();
                            // Fields are reused by position: city carries the account number, zip
                            // carries the unit and state carries the street, each turned into text
                            // through String.valueOf.
                            addAccountRequest.city = String.valueOf(((UserAccountDetails) userItems.get(i2)).getAccountNumber());
                            addAccountRequest.zip = String.valueOf(((UserAccountDetails) userItems.get(i2)).getUnit());
                            addAccountRequest.state = String.valueOf(((UserAccountDetails) userItems.get(i2)).getStreet());
                            accountItems.add(addAccountRequest);
                        }
                        AccountLookupState lookupState = (AccountLookupState) accountLookupActivity.viewModel;
                        // setAccounts builds the display items and notifies the bound views, and
                        // then the activity's root binding view is hidden.
                        lookupState.setAccounts(accountItems);
                        accountLookupActivity.binding.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                accountLookupActivity.progressDialog.dismiss();
                ServiceError error = (ServiceError) response.error;
                Objects.requireNonNull(error);
                // Codes are compared exactly. Invalid and expired PINs each get their own dialog,
                // and any other code gets the generic MFA error dialog.
                String code = error.code;
                if (code.equals("FN-MFA-PIN-INVALID")) {
                    ErrorDialogFragment errorDialogFragment = ErrorDialogFragment.create(accountLookupActivity.getString(R.string.mfa_pin_invalid_title), accountLookupActivity.getString(R.string.mfa_pin_invalid_message));
                    errorDialogFragment.show(accountLookupActivity.getSupportFragmentManager(), "error_dialog");
                    return;
                }
                if (code.equals("FN-MFA-PIN-EXPIRED")) {
                    ErrorDialogFragment errorDialogFragment2 = ErrorDialogFragment.create(accountLookupActivity.getString(R.string.mfa_pin_expired_title), accountLookupActivity.getString(R.string.mfa_pin_expired_message));
                    errorDialogFragment2.show(accountLookupActivity.getSupportFragmentManager(), "error_dialog");
                    return;
                } else {
                    ErrorDialogFragment errorDialogFragment3 = ErrorDialogFragment.create(accountLookupActivity.getString(R.string.mfa_error_title), accountLookupActivity.getString(R.string.mfa_error_message));
                    errorDialogFragment3.show(accountLookupActivity.getSupportFragmentManager(), "error_dialog");
                    return;
                }
            case 1:
                // Kind 1 only checks the response for null and forwards it unchanged.
                DispatchingCallback dispatchingCallback = (DispatchingCallback) this.target;
                Intrinsics.checkNotNullParameter(response, "response");
                dispatchingCallback.onResult(response);
                return;
            default:
                // Any other kind handles the balance check. On error, the two listed codes
                // (matched ignoring case) store a resolved pickerTheme text and set isError, while
                // every other code sets hasFailed and clears isError. An analytics event is logged
                // for any error.
                BillingViewModel billingViewModel = (BillingViewModel) this.target;
                billingViewModel.getClass();
                if (response.error != null) {
                    String str2 = ((ServiceError) response.error).code;
                    if (str2.equalsIgnoreCase("FN-ACCT-PROTECTED")) {
                        billingViewModel.resources.resolve(2132019183);
                        billingViewModel.pickerTheme = billingViewModel.resources.resolve(2132018269);
                        billingViewModel.isError = true;
                    } else if (((ServiceError) response.error).code.equalsIgnoreCase("FN-ACCT-DISALLOW")) {
                        billingViewModel.resources.resolve(2132017317);
                        billingViewModel.pickerTheme = billingViewModel.resources.resolve(2132018268);
                        billingViewModel.isError = true;
                    } else {
                        billingViewModel.hasFailed = true;
                        billingViewModel.isError = false;
                    }
                    Analytics.logEvent("CheckBalanceError");
                }
                // Runs on success and failure alike: the accounts condition is removed from
                // conditions, and then refresh is called.
                BillingViewModel.PaymentCondition paymentCondition = BillingViewModel.PaymentCondition.CONDITION_ACCOUNTS;
                billingViewModel.conditions.remove(paymentCondition);
                billingViewModel.refresh();
                return;
        }
    }

    @Override
    public void onActivityResult(Object event) {
        // Ignores kind, so target is always cast to HomeFragment here.
        ActivityResult result = (ActivityResult) event;
        HomeFragment homeFragment = (HomeFragment) this.target;
        homeFragment.getClass();
        // Only result code 44 opens the account activity screen. Other results, including a cancel
        // (0), do nothing.
        if (result.getResultCode() == 44) {
            homeFragment.startActivity(new Intent(homeFragment.requireActivity(), AccountActivityActivity.class));
        }
    }

    @Override
    public void handle(Provider provider) {
        switch (this.kind) {
            // Kind 3 runs when the Analytics connector becomes available.
            case 3:
                AnalyticsDeferredProxy analyticsRegistrar = (AnalyticsDeferredProxy) this.target;
                analyticsRegistrar.getClass();
                Logger logger = Logger.getLogger();
                logger.d("AnalyticsConnector now available.");
                AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
                CrashlyticsOriginAnalyticsEventLogger connectorListenerAdapter = new CrashlyticsOriginAnalyticsEventLogger(analyticsConnector);
                CrashlyticsAnalyticsListener holder = new CrashlyticsAnalyticsListener();
                // Registration is tried under the "clx" origin first. A null handle means it was
                // refused, so the "crash" origin is tried next, with a warning logged if that one
                // succeeds.
                AnalyticsConnector.AnalyticsConnectorHandle sdkFlags = analyticsConnector.registerAnalyticsConnectorListener("clx", holder);
                if (sdkFlags == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                    }
                    sdkFlags = analyticsConnector.registerAnalyticsConnectorListener("crash", holder);
                    if (sdkFlags != null) {
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
                    }
                }
                // With a handle, breadcrumb events go to a receiver that fans out to every handler
                // already in the proxy's list. Crashlytics-origin events go to a logger that wraps
                // the connector adapter with a 500 ms timeout.
                if (sdkFlags != null) {
                    logger.d("Registered Firebase Analytics listener.");
                    BreadcrumbAnalyticsEventReceiver batcher = new BreadcrumbAnalyticsEventReceiver();
                    BlockingAnalyticsEventLogger timeout = new BlockingAnalyticsEventLogger(connectorListenerAdapter, 500, TimeUnit.MILLISECONDS);
                    // Locked on the proxy, so that copying the handler list and replacing its two
                    // fields form one step for any other code synchronized on the same object.
                    synchronized (analyticsRegistrar) {
                        for (BreadcrumbHandler analyticsEventLogger : analyticsRegistrar.breadcrumbHandlerList) {
                            batcher.registerBreadcrumbHandler(analyticsEventLogger);
                        }
                        holder.setBreadcrumbEventReceiver(batcher);
                        holder.setCrashlyticsOriginEventReceiver(timeout);
                        analyticsRegistrar.breadcrumbSource = batcher;
                        analyticsRegistrar.analyticsEventLogger = timeout;
                    }
                    return;
                }
                // Both registrations returned null. The warning reads that as a listener already
                // being registered, and no receivers are installed.
                logger.w("Could not register Firebase Analytics listener; a listener is already registered.");
                return;
            default:
                // Any other kind stores the native component when the provider delivers it, making
                // it available through availableNativeComponent.
                CrashlyticsNativeComponentDeferredProxy nativeComponentHolder = (CrashlyticsNativeComponentDeferredProxy) this.target;
                nativeComponentHolder.getClass();
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                CrashlyticsNativeComponent nativeComponent = (CrashlyticsNativeComponent) provider.get();
                nativeComponentHolder.availableNativeComponent.set(nativeComponent);
                return;
        }
    }
}
