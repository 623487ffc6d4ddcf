/*
 * Click handler that either starts an outage tracker survey or resends a registration confirmation
 * e-mail, chosen by kind. For the survey it reads the fragment's tracker data and passes it to the
 * MedalliaDigital SDK as custom parameters, then shows a form. For the resend it records tracking
 * and analytics events, shows the activity's progress dialog, and submits the stored e-mail
 * through the view model's callback.
 */
package app.listeners;

import kotlin.collections.MapsKt;

import app.survey.SurveyHelper;
import app.survey.SurveyTracker;

import android.view.View;

import analytics.Analytics;
import app.binding.RegistrationAnalyticsScreen;
import app.util.ParameterChecks;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.OutageTrackerData;
import com.draratix.mobile.ui.unauthenticated.registration.RegistrationConfirmationActivity;
import com.medallia.digital.mobilesdk.MedalliaDigital;
import app.registration.ConfirmationResponseHandler;
import app.registration.DelegatingResponseHandler;
import app.registration.RegistrationFormState2;
import kotlin.Pair;

public final class OutageTrackerClickListener implements View.OnClickListener {
    // 0: outage tracker survey, otherwise: resend the registration e-mail
    public final int kind;
    public final Object target;

    public OutageTrackerClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Holds the OutageValid value; it stays false when the tracker data or its flag is
        // missing.
        boolean z;
        switch (this.kind) {
            case 0:
                BaseOutageFragment this$0 = (BaseOutageFragment) this.target;
                ParameterChecks.requireParameter("this$0", this$0);
                DraratixMobileApplication instance = DraratixMobileApplication.instance;
                String customerId = DraratixMobileApplication.Services.getSessionManager().getCustomerId();
                // getTrackerData is called again for each field, and any null result turns that
                // field into an empty string. Example: with no tracker data, all five strings are
                // "" and OutageValid is false.
                OutageTrackerData trackerData = ((OutageItem) this$0.viewModel).getTrackerData();
                String etr = trackerData != null ? trackerData.etr : null;
                // The empty string serves as the default for the first four fields. It is then
                // overwritten by trackerStatus only when that value is non-null, so TrackerStatus
                // is also "" when missing.
                String str = "";
                if (etr == null) {
                    etr = str;
                }
                OutageTrackerData trackerData2 = ((OutageItem) this$0.viewModel).getTrackerData();
                String etrType = trackerData2 != null ? trackerData2.etrType : null;
                if (etrType == null) {
                    etrType = str;
                }
                OutageTrackerData trackerData3 = ((OutageItem) this$0.viewModel).getTrackerData();
                String cause = trackerData3 != null ? trackerData3.cause : null;
                if (cause == null) {
                    cause = str;
                }
                OutageTrackerData trackerData4 = ((OutageItem) this$0.viewModel).getTrackerData();
                String outageId = trackerData4 != null ? trackerData4.outageId : null;
                if (outageId == null) {
                    outageId = str;
                }
                OutageTrackerData trackerData5 = ((OutageItem) this$0.viewModel).getTrackerData();
                String trackerStatus = trackerData5 != null ? trackerData5.trackerStatus : null;
                if (trackerStatus != null) {
                    str = trackerStatus;
                }
                OutageTrackerData trackerData6 = ((OutageItem) this$0.viewModel).getTrackerData();
                Boolean bool = trackerData6 != null ? trackerData6.outageValid : null;
                if (bool != null) {
                    z = bool.booleanValue();
                } else {
                    z = false;
                }
                ParameterChecks.requireParameter("customerIdentifier", customerId);
                Pair[] keyValuePairArr = {new Pair("PageName", "OutageTracker"), new Pair("CustomerId", customerId), new Pair("OutageEtr", etr), new Pair("OutageEtrType", etrType), new Pair("OutageCause", cause), new Pair("OutageId", outageId), new Pair("TrackerStatus", str), new Pair("OutageValid", Boolean.valueOf(z))};
                // The parameters must be set before showForm so that the form receives them.
                MedalliaDigital.setCustomParameters(MapsKt.mapOf(keyValuePairArr));
                MedalliaDigital.showForm("989", new SurveyHelper());
                return;
            default:
                int i = RegistrationConfirmationActivity.NONE_INDEX;
                RegistrationConfirmationActivity activity = (RegistrationConfirmationActivity) this.target;
                SurveyTracker.track("RegisterResendEmail");
                Analytics.logEvent(RegistrationAnalyticsScreen.screen, RegistrationAnalyticsScreen.Element.resend_email);
                // The progress dialog is shown before the request is submitted, so it covers the
                // whole resend round trip.
                activity.progressDialog.show();
                RegistrationFormState2 registrationFormState2 = (RegistrationFormState2) activity.viewModel;
                ConfirmationResponseHandler confirmationResponseHandler = new ConfirmationResponseHandler(activity);
                registrationFormState2.getClass();
                // The activity's confirmation handler is wrapped in a delegating handler, and the
                // wrapper is what the submit callback receives.
                DelegatingResponseHandler delegatingResponseHandler = new DelegatingResponseHandler(confirmationResponseHandler);
                // The e-mail resent is the one held in the view model's form state, not one read
                // from the screen.
                registrationFormState2.callback.submit(registrationFormState2.email, delegatingResponseHandler);
                return;
        }
    }
}
