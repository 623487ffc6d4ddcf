/*
 * Handles service responses for the move flow, with kind choosing the branch. Kind 0 treats the
 * target as an AccountSelectionFragment and reacts to an account-detail lookup. Any other kind
 * treats the target as a StartDateViewModel and turns a list of LocalDate values into Calendar
 * workdays. Kind and target are fixed at construction, so they must match or the cast in onResult
 * throws ClassCastException. Eligible accounts open MoveServiceActivity through the fragment's
 * result launcher, ineligible ones go to a browser, and failures show one of two alert dialogs
 * whose buttons use DialogClickListener, FinishOnClickListener and CloseDialogListener.
 */
package app.move.ui;

import analytics.Analytics;
import app.binding.AnalyticsConstants;
import app.binding.ServiceEvents;
import androidx.core.os.BundleKt;
import com.draratix.mobile.R;
import kotlin.jvm.internal.Intrinsics;
import app.config.AppConfig;
import app.config.service.Brand;
import com.draratix.mobile.service.entity.UnauthAccountDetailResponseEntity;
import app.config.service.ServiceConfig;
import app.config.service.ServiceEnvironment;
import app.moving.StartDateViewModel;
import kotlin.Pair;
import app.service.ResponseCallback;
import kotlin.collections.CollectionsKt;
import app.billing3.AccountDetails;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.AccountSelectionFragment;
import app.service.ApiResponse;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class AccountLookupCallback implements ResponseCallback {

    /**
     * Chooses the branch in onResult: 0 for the account lookup, any other value for the start-date
     * load.
     */
    public final int kind;
    /**
     * Target object, cast in onResult according to kind and held for the life of the callback.
     */
    public final Object fragment;

    public AccountLookupCallback(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse response) {
        switch (kind) {
            case 0:
                AccountSelectionFragment fragment1 = (AccountSelectionFragment) fragment;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    UnauthAccountDetailResponseEntity accountDetails = (UnauthAccountDetailResponseEntity) response.data;
                    // Eligibility needs both a non-null body and a true result from
                    // MoveDetailsResultKt.isMoveEligible, so a successful response with a null
                    // body goes to the browser branch.
                    if (accountDetails != null && MoveDetailsResultKt.isMoveEligible(accountDetails)) {
                        // Skips the launch once the fragment is detached, because requireContext
                        // would then throw IllegalStateException.
                        if (fragment1.isAdded()) {
                            List<UnauthAccountLookupResponseEntity> accounts = fragment1.getMoveViewModel().getAccounts();
                            // Launches only when the account list exists and its first element is
                            // non-null; a null or empty list launches nothing and shows no
                            // message.
                            if (accounts != null && CollectionsKt.firstOrNull(accounts) != null) {
                                Intent intent = new Intent(fragment1.requireContext(), MoveServiceActivity.class);
                                // Extras are read from the move view model at the moment the
                                // response arrives, not when the request was made.
                                intent.putExtras(BundleKt.bundleOf(new Pair<>("com.draratix.mobile.activity.IS_AUTH", Boolean.TRUE), new Pair<>("com.draratix.mobile.activity.ACCOUNT", fragment1.getMoveViewModel().getErrorMessage()), new Pair<>("com.draratix.mobile.activity.PHONE", fragment1.getMoveViewModel().getCustomerType()), new Pair<>("com.draratix.mobile.activity.SSN", fragment1.getMoveViewModel().getAccountNumber())));
                                // Using the fragment's result launcher rather than startActivity
                                // lets the fragment receive the activity's result.
                                fragment1.getResultLauncher().launch(intent);
                            }
                        }
                    } else {
                        // Accounts that cannot move in the app are sent to the website
                        Intent intent = new Intent("android.intent.action.VIEW");
                        Brand opco = AppConfig.OPCO;
                        Intrinsics.checkNotNullExpressionValue(opco, "OPCO");
                        List<ServiceEnvironment> environments = ServiceConfig.environments;
                        ServiceEnvironment environment = ServiceEnvironment.DEV;
                        String host = "secure." + opco.domain + ".example";
                        // The host is assembled from the current brand's domain field, so each
                        // brand opens its own site.
                        intent.setData(Uri.parse("https://" + host + "/CustomerServices/service/move?referrer=mobileapp"));
                        fragment1.startActivity(intent);
                    }
                    ((UnauthMoveViewModel) fragment1.viewModel).notifyFieldChanged(228);
                } else {
                    ServiceError serviceError = (ServiceError) response.error;
                    // A null error object yields null here, which does not match the not-found
                    // code, so it falls to the generic error dialog.
                    if (Intrinsics.areEqual(serviceError != null ? serviceError.code : null, "FN-ACCT-NOTFOUND")) {
                        Analytics.track(ServiceEvents.CATEGORY, "validation_error");
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment1.getActivity());
                        builder.setTitle(fragment1.getString(R.string.unauth_move_not_found_title));
                        builder.setMessage(fragment1.getString(R.string.unauth_move_not_found_message));
                        // The positive button opens the phone dialer through DialogClickListener
                        // kind 0, and the negative button finishes the host activity.
                        builder.setPositiveButton(fragment1.getString(R.string.maintenance_secondary_action), new DialogClickListener(0, fragment1));
                        builder.setNegativeButton(fragment1.getString(R.string.unauth_move_not_found_cancel), new FinishOnClickListener(fragment1));
                        builder.show();
                    } else {
                        Analytics.track(AnalyticsConstants.CATEGORY, AnalyticsConstants.ErrorEvent.api_error);
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(fragment1.getActivity());
                        builder2.setTitle(fragment1.getString(R.string.unauth_move_details_error_title));
                        builder2.setMessage(fragment1.getString(R.string.unauth_move_details_error_message));
                        // The only button closes the host activity.
                        builder2.setPositiveButton(fragment1.getString(R.string.unauth_move_close), new CloseDialogListener(fragment1));
                        builder2.show();
                    }
                }
                return;
            default:
                StartDateViewModel startDate = (StartDateViewModel) fragment;
                Intrinsics.checkNotNullParameter(startDate, "this$0");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    // The body is expected to be a list of LocalDate; a null body gives an empty
                    // workday array rather than an error.
                    List list = (List) response.data;
                    Calendar[] calendarArr;
                    if (list != null) {
                        Iterable iterable = (Iterable) list;
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (LocalDate localDate : (Iterable<LocalDate>) iterable) {
                            Calendar instance = Calendar.getInstance();
                            // LocalDate months run 1 to 12 and Calendar months run 0 to 11, so a
                            // month value of 3 is stored as Calendar month 2; hour, minute and
                            // second keep the current time from getInstance.
                            instance.set(localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth());
                            arrayList.add(instance);
                        }
                        calendarArr = (Calendar[]) arrayList.toArray(new Calendar[0]);
                        if (calendarArr == null) {
                            calendarArr = new Calendar[0];
                        }
                    } else {
                        calendarArr = new Calendar[0];
                    }
                    startDate.setWorkdays(calendarArr);
                    boolean hasApiError = startDate.hasApiError();
                    MoveServiceViewModel activityViewModel = startDate.getActivityViewModel();
                    // Labeled block, so that exactly one dropWorkdays call runs. The third
                    // argument is 0 when the API error flag is set, the end date is available and
                    // the time is within business hours. It is 1 with the same flags outside
                    // business hours, and 3 otherwise. For example, with no error flag the
                    // argument is 3 whatever the end date.
                    selection: {
                        if (hasApiError) {
                            AccountDetails moveDetails = activityViewModel.getMoveDetails();
                            if ((moveDetails != null ? moveDetails.isEndDateAvailable : false) && StartDateViewModel.isWithinBusinessHours(new Date(System.currentTimeMillis()))) {
                                startDate.dropWorkdays(startDate.getWorkdays2(), 0);
                                break selection;
                            }
                        }
                        // Reached only when the first case did not break out; a null move details
                        // object counts as no end date, which leads to 3.
                        if (startDate.hasApiError()) {
                            AccountDetails moveDetails2 = activityViewModel.getMoveDetails();
                            if ((moveDetails2 != null ? moveDetails2.isEndDateAvailable : false) && !StartDateViewModel.isWithinBusinessHours(new Date(System.currentTimeMillis()))) {
                                startDate.dropWorkdays(startDate.getWorkdays2(), 1);
                            } else {
                                startDate.dropWorkdays(startDate.getWorkdays2(), 3);
                            }
                        } else {
                            startDate.dropWorkdays(startDate.getWorkdays2(), 3);
                        }
                    }
                    // Loading is cleared last, so the flag stays set while the workdays are stored
                    // and trimmed.
                    startDate.setLoadingDates(false);
                    return;
                }
                // On failure the workdays are left untouched, the error flag is raised and loading ends.
                startDate.setApiError(true);
                startDate.setLoadingDates(false);
                startDate.notifyFieldChanged(78);
                return;
        }
    }
}
