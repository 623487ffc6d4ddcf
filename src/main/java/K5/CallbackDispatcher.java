package K5;

import analytics.Analytics;

import A8.AnalyticsProvider;
import A8.DeferredProvider;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import Da.Batcher;
import M3.SdkFlags;
import M5.DispatchingCallback;
import R.ListenerHolder;
import kotlin.jvm.internal.Intrinsics;
import app.tordalor.ErrorDialogFragment;
import Z7.AnalyticsConnector;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;
import com.google.android.gms.internal.measurement.B_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import d5.BillingViewModel;
import e8.AnalyticsRegistrar;
import f8.Logger;
import f8.NativeComponent;
import f8.NativeComponentHolder;
import g8.ConnectorListenerAdapter;
import okio.Timeout;
import h8.AnalyticsEventLogger;
import i.Event;
import i.EventListener;
import app.home.HomeFragment;
import app.billing3.FlowResultItems;
import app.billing3.Household;
import app.billing3.UserAccountDetails;
import app.billing3.ValidatePinInfo;
import app.service.ResponseCallback;

/**
 * One listener object for several callback roles; kind picks the branch and says what target must
 * be cast to, so a kind paired with the wrong target type throws ClassCastException.
 */
public final class CallbackDispatcher implements ResponseCallback, DeferredProvider.AvailabilityHandler, EventListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onResult(B_2 response) {
        ValidatePinInfo value;
        switch (this.kind) {
            // Kind 0 finishes the phone/PIN account lookup on AccountLookupActivity.
            case 0:
                int i = AccountLookupActivity.DEFAULT_ARG;
                AccountLookupActivity accountLookupActivity = (AccountLookupActivity) this.target;
                accountLookupActivity.getClass();
                // Success needs both a success flag and a non-null payload; a success with a null
                // payload falls through to the error path below.
                if (response.a() && (value = (ValidatePinInfo) response.a) != null) {
                    accountLookupActivity.progressDialog.dismiss();
                    // A single match returns the first flow result's email as the activity result
                    // and closes the screen; an empty flowResult list would throw here.
                    if (!value.isMultiple) {
                        Intent intent = new Intent();
                        List items = value.flowResult;
                        Objects.requireNonNull(items);
                        FlowResultItems resultItems = (FlowResultItems) items.get(0);
                        accountLookupActivity.setResult(-1, intent.putExtra("resultUserName", resultItems.email));
                        accountLookupActivity.finish();
                        return;
                    }
                    List userItems = value.userAccountDetails;
                    // Several matches are mapped into Household rows for the picker; a null or
                    // empty list leaves the screen open with no change beyond the dismissed
                    // progress dialog.
                    if (userItems != null && userItems.size() > 0) {
                        ArrayList<Household> accountItems = new ArrayList<>();
                        for (int i2 = 0; i2 < userItems.size(); i2++) {
                            Household addAccountRequest = new Household();
                            // The fields are filled across names as written: city holds the
                            // account number, zip the unit, state the street.
                            addAccountRequest.city = String.valueOf(((UserAccountDetails) userItems.get(i2)).accountNumber);
                            addAccountRequest.zip = String.valueOf(((UserAccountDetails) userItems.get(i2)).unit);
                            addAccountRequest.state = String.valueOf(((UserAccountDetails) userItems.get(i2)).street);
                            accountItems.add(addAccountRequest);
                        }
                        AccountLookupState lookupState = (AccountLookupState) accountLookupActivity.viewModel;
                        lookupState.setAccounts(accountItems);
                        accountLookupActivity.binding.accountList.setVisibility(8);
                        return;
                    }
                    return;
                }
                accountLookupActivity.progressDialog.dismiss();
                // On failure the error is required; a failed response with no ServiceError throws
                // here rather than showing a dialog.
                ServiceError error = (ServiceError) response.b;
                Objects.requireNonNull(error);
                String code = error.code;
                // Error codes are matched case-sensitively here, unlike the billing branch below.
                if (code.equals("FN-MFA-PIN-INVALID")) {
                    ErrorDialogFragment errorDialogFragment = ErrorDialogFragment.create(accountLookupActivity.getString(2132019468), accountLookupActivity.getString(2132019467));
                    errorDialogFragment.show(accountLookupActivity.getSupportFragmentManager(), "error_dialog");
                    return;
                }
                if (code.equals("FN-MFA-PIN-EXPIRED")) {
                    ErrorDialogFragment errorDialogFragment2 = ErrorDialogFragment.create(accountLookupActivity.getString(2132019472), accountLookupActivity.getString(2132019471));
                    errorDialogFragment2.show(accountLookupActivity.getSupportFragmentManager(), "error_dialog");
                    return;
                } else {
                    ErrorDialogFragment errorDialogFragment3 = ErrorDialogFragment.create(accountLookupActivity.getString(2132019469), accountLookupActivity.getString(2132019470));
                    errorDialogFragment3.show(accountLookupActivity.getSupportFragmentManager(), "error_dialog");
                    return;
                }
            // Kind 1 only forwards to a DispatchingCallback after a null check.
            case 1:
                DispatchingCallback dispatchingCallback = (DispatchingCallback) this.target;
                Intrinsics.checkNotNullParameter(response, "response");
                dispatchingCallback.onResult(response);
                return;
            // Any other kind treats the target as a BillingViewModel and handles a balance check.
            default:
                BillingViewModel billingViewModel = (BillingViewModel) this.target;
                billingViewModel.getClass();
                if (response.b != null) {
                    String str2 = ((ServiceError) response.b).code;
                    // Protected and disallowed accounts set isError with a specific picker theme;
                    // any other error sets hasFailed and clears isError instead.
                    if (str2.equalsIgnoreCase("FN-ACCT-PROTECTED")) {
                        billingViewModel.resources.resolve(2132019183);
                        billingViewModel.pickerTheme = billingViewModel.resources.resolve(2132018269);
                        billingViewModel.isError = true;
                    } else if (((ServiceError) response.b).code.equalsIgnoreCase("FN-ACCT-DISALLOW")) {
                        billingViewModel.resources.resolve(2132017317);
                        billingViewModel.pickerTheme = billingViewModel.resources.resolve(2132018268);
                        billingViewModel.isError = true;
                    } else {
                        billingViewModel.hasFailed = true;
                        billingViewModel.isError = false;
                    }
                    Analytics.logEvent("CheckBalanceError");
                }
                // The accounts condition is removed and the view refreshed on both success and
                // failure, so the screen never waits on this call again.
                BillingViewModel.PaymentCondition paymentCondition = BillingViewModel.PaymentCondition.CONDITION_ACCOUNTS;
                billingViewModel.conditions.remove(paymentCondition);
                billingViewModel.refresh();
                return;
        }
    }

    @Override
    public void onEvent(Object event) {
        Event result = (Event) event;
        Fragment homeFragment = (HomeFragment) this.target;
        homeFragment.getClass();
        // Only event code 44 opens account activity; every other event is ignored.
        if (result.code == 44) {
            homeFragment.startActivity(new Intent(homeFragment.h(), AccountActivityActivity.class));
        }
    }

    @Override
    public void onProviderAvailable(AnalyticsProvider provider) {
        switch (this.kind) {
            // Kind 3 wires the analytics connector into Crashlytics once it becomes available.
            case 3:
                AnalyticsRegistrar analyticsRegistrar = (AnalyticsRegistrar) this.target;
                analyticsRegistrar.getClass();
                Logger logger = Logger.INSTANCE;
                logger.log("AnalyticsConnector now available.");
                AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
                ConnectorListenerAdapter connectorListenerAdapter = new ConnectorListenerAdapter(analyticsConnector);
                ListenerHolder holder = new ListenerHolder();
                // Registration under the "clx" origin is tried first; "crash" is the fallback, and
                // a non-null result there only adds an upgrade warning.
                SdkFlags sdkFlags = analyticsConnector.registerListener("clx", holder);
                if (sdkFlags == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                    }
                    sdkFlags = analyticsConnector.registerListener("crash", holder);
                    if (sdkFlags != null) {
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
                    }
                }
                // A null result from both attempts means another listener already holds the slot,
                // so nothing is wired.
                if (sdkFlags != null) {
                    logger.log("Registered Firebase Analytics listener.");
                    Batcher batcher = new Batcher(1);
                    Timeout timeout = new Timeout(connectorListenerAdapter, TimeUnit.MILLISECONDS);
                    // Loggers are copied into the batcher and both holders are set under the
                    // registrar lock so concurrent logger additions see one consistent batcher and
                    // timeout.
                    synchronized (analyticsRegistrar) {
                        for (AnalyticsEventLogger analyticsEventLogger : (ArrayList<AnalyticsEventLogger>) analyticsRegistrar.eventLoggers) {
                            batcher.add(analyticsEventLogger);
                        }
                        holder.batcher = batcher;
                        holder.timeout = timeout;
                        analyticsRegistrar.batcher = batcher;
                        analyticsRegistrar.timeout = timeout;
                    }
                    return;
                }
                logger.error("Could not register Firebase Analytics listener; a listener is already registered.", null);
                return;
            // Any other kind stores the native Crashlytics component into the holder's reference.
            default:
                NativeComponentHolder nativeComponentHolder = (NativeComponentHolder) this.target;
                nativeComponentHolder.getClass();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                NativeComponent nativeComponent = (NativeComponent) provider.get();
                nativeComponentHolder.componentRef.set(nativeComponent);
                return;
        }
    }
}
