/*
 * Handles the submit response of the outage report. It dismisses the full-screen loader and
 * notifies a bound field. On a TRUE result it logs completion, fills the Medallia survey's custom
 * parameters and closes the activity with RESULT_OK; any other result shows an error dialog built
 * from the response's error. The unauthenticated path sends the masked phone number, and the
 * authenticated path sends the customer identifier plus account and balance details read from the
 * view model.
 */
package app.viewmodel;

import android.app.Activity;
import app.binding.AnalyticsKeys;
import app.binding.ServiceErrorMessages;
import app.billing3.AccountDetails;
import app.billing3.BillingBalance;
import app.billing3.Payment;
import kotlin.collections.MapsKt;
import app.tordalor.ErrorDialog;
import dialog.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;
import app.service.ResponseCallback;
import analytics.Analytics;
import app.tracking.EventTracker;
import kotlin.Pair;
import app.util.CalendarFactory;

import android.content.Intent;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;
import app.service.ApiResponse;
import com.medallia.digital.mobilesdk.MedalliaDigital;

import java.util.Date;

public final class ReportOutageResponseHandler implements ResponseCallback {
    public final ReportOutageActivity activity;

    public ReportOutageResponseHandler(ReportOutageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResponse res) {
        int i = ReportOutageActivity.DEFAULT_VALUE;
        ReportOutageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(res, "response");
        // The loader is a late-initialised property of the activity, so reaching this callback
        // before it is set throws instead of returning.
        LoadingDialog loadingDialog = activity.fullScreenLoader;
        if (loadingDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
            throw null;
        }
        loadingDialog.dismiss();
        ((ReportOutageViewModel) activity.viewModel).notifyFieldChanged(462);
        // Only a data value equal to Boolean.TRUE counts as success; null, FALSE or any other
        // object goes to the error dialog.
        if (Intrinsics.areEqual(res.data, Boolean.TRUE)) {
            Analytics.logEvent(((ReportOutageViewModel) activity.viewModel).unauthenticated ? "ReportAnOutageUnAuthComplete" : "ReportOutageAuthComplete");
            EventTracker.track(AnalyticsKeys.reportOutageNetworkComplete);
            // Hand the outage details to the Medallia survey
            if (activity.getIntent().getBooleanExtra("REPORT_OUTAGE_UNAUTHENTICATED", false)) {
                Payment payment = ((ReportOutageViewModel) activity.viewModel).outageDetails;
                String outageEtrDate = null;
                String format = null;
                // Missing outage details or a missing expiration leave format null, so the
                // placeholder below is used.
                Date outageEtr = payment != null ? payment.expiration : null;
                if (outageEtr != null) {
                    format = CalendarFactory.getDateFormat(activity.getString(R.string.outage_etr_date_format)).format(outageEtr);
                }
                // With no restoration time the survey gets the ineligible placeholder string instead of a
                // formatted date, so OutageEtr is never null.
                if (format != null) {
                    outageEtrDate = format;
                } else {
                    String string = activity.getString(R.string.ineligible_outage_etr_date_value);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    outageEtrDate = string;
                }
                Payment payment2 = ((ReportOutageViewModel) activity.viewModel).outageDetails;
                // The masked number may be null and is passed into the survey map as it is.
                Object maskedPaymentPhoneNumber = payment2 != null ? payment2.maskedNumber : null;
                MedalliaDigital.setCustomParameters(MapsKt.mapOf(new Pair("PageName", "ReportOutage"), new Pair("CustomerPhoneNumber", maskedPaymentPhoneNumber), new Pair("OutageEtr", outageEtrDate)));
            } else {
                DraratixMobileApplication application = DraratixMobileApplication.instance;
                // The customer identifier comes from the session manager and is checked for
                // non-null just before the map is built, so a session without one throws there.
                String customerId = DraratixMobileApplication.Services.getSessionManager().getCustomerIdentifier();
                Payment payment3 = ((ReportOutageViewModel) activity.viewModel).outageDetails;
                String outageEtrDate = null;
                Date outageEtr2 = payment3 != null ? payment3.expiration : null;
                if (outageEtr2 != null) {
                    outageEtrDate = CalendarFactory.getDateFormat(activity.getString(R.string.outage_etr_date_format)).format(outageEtr2);
                }
                if (outageEtrDate == null) {
                    String string2 = activity.getString(R.string.ineligible_outage_etr_date_value);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    outageEtrDate = string2;
                }
                AccountDetails accountInfo = ((ReportOutageViewModel) activity.viewModel).getAccountInfo();
                // Each account value is read through getAccountInfo again and stays null when the
                // account or its balance is missing; the boxed types let those nulls reach the
                // survey map.
                Boolean accountTypeResidential = accountInfo != null ? Boolean.valueOf(accountInfo.residential) : null;
                AccountDetails accountInfo2 = ((ReportOutageViewModel) activity.viewModel).getAccountInfo();
                Boolean lowIncomeStatus = accountInfo2 != null ? Boolean.valueOf(accountInfo2.lowIncome) : null;
                AccountDetails accountInfo3 = ((ReportOutageViewModel) activity.viewModel).getAccountInfo();
                String serviceType = accountInfo3 != null ? accountInfo3.serviceType : null;
                AccountDetails accountInfo4 = ((ReportOutageViewModel) activity.viewModel).getAccountInfo();
                BillingBalance billingBalance = accountInfo4 != null ? accountInfo4.balance : null;
                Double currentAmountDue = billingBalance != null ? Double.valueOf(billingBalance.currentDueAmount) : null;
                AccountDetails accountInfo5 = ((ReportOutageViewModel) activity.viewModel).getAccountInfo();
                BillingBalance billingBalance2 = accountInfo5 != null ? accountInfo5.balance : null;
                Double netAmountDue = billingBalance2 != null ? Double.valueOf(billingBalance2.netDueAmount) : null;
                Intrinsics.checkNotNullParameter(customerId, "customerIdentifier");
                Pair keyValuePair = new Pair("PageName", "ReportOutage");
                Pair keyValuePair2 = new Pair("OutageEtr", outageEtrDate);
                Pair keyValuePair3 = new Pair("CustomerId", customerId);
                // A null or false residential flag is reported as Commercial, so only an account
                // known to be residential reports Residential.
                Pair keyValuePair4 = new Pair("AccountType", Intrinsics.areEqual(accountTypeResidential, Boolean.TRUE) ? "Residential" : "Commercial");
                Pair keyValuePair5 = new Pair("LowIncomeStatus", lowIncomeStatus);
                Pair keyValuePair6 = new Pair("ServiceType", serviceType);
                Pair keyValuePair7 = new Pair("CurrentAmountDue", currentAmountDue);
                Pair keyValuePair8 = new Pair("NetAmountDue", netAmountDue);
                MedalliaDigital.setCustomParameters(MapsKt.mapOf(new Pair[]{keyValuePair, keyValuePair2, keyValuePair3, keyValuePair4, keyValuePair5, keyValuePair6, keyValuePair7, keyValuePair8}));
            }
            // The result is set before finish so the caller receives RESULT_OK with an empty
            // intent.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
            return;
        }
        // On failure, error is cast to ServiceError, so failed responses must carry one there.
        ErrorDialog.newInstance("Error", ServiceErrorMessages.getErrorMessage(activity.getApplicationContext(), (ServiceError) res.error)).show(activity.getSupportFragmentManager(), "error_dialog");
    }
}
