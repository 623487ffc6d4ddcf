/*
 * Callback that casts its stored object according to the method called and, for service responses,
 * according to id. onActivityResult closes an AccountSelectionFragment's activity after a
 * processed move request. onResult updates a PaymentState2 for id 1, loads start-date workdays
 * into a StartDateViewModel for id 2, and handles a sign-out response from a
 * SecuritySettingsFragment for any other id. onDateChosen writes the picked stop date into a
 * ReviewFragment's StopDetailsModel. Each instance must receive only the calls that match its
 * object and id, or the cast throws ClassCastException.
 */
package app.move.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import analytics.Analytics;
import binding.AnalyticsScreens;
import app.binding.PaymentState;
import app.binding.ServiceErrorMessages;
import kotlin.jvm.internal.Intrinsics;
import app.tordalor.ErrorDialogFragment;
import app.model.SecuritySettingsFragment;
import app.moving.StartDateViewModel;
import app.network.api.AccountService;
import app.network.api.NetworkManager;
import app.payment.PaymentState2;
import app.datepicker.DateChooserDialog;
import app.service.ResponseCallback;
import app.stopservice.StopDetailsModel;
import kotlin.collections.CollectionsKt;
import app.billing3.AccountDetails;
import app.billing3.PaymentExtras;

import android.app.Activity;
import android.content.Intent;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;
import com.draratix.mobile.ui.more.moving.stop_service.ReviewFragment;
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.AccountSelectionFragment;
import app.service.ApiResponse;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ScreenCallback implements ActivityResultCallback, ResponseCallback, DateChooserDialog.OnDateChosenListener {

    /**
     * Chooses the onResult branch: 1 for payment, 2 for start dates, any other value for sign-out.
     */
    public final int id;
    public final Object fragment;

    public ScreenCallback(int id, Object fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        AccountSelectionFragment fragment1 = (AccountSelectionFragment) fragment;
        Intrinsics.checkNotNullParameter(fragment1, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Only a RESULT_OK result whose processed extra is true finishes the activity; the extra
        // defaults to false when absent.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || !result.getData().getBooleanExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", false)) {
            return;
        }
        Activity activity = fragment1.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override // app.service.ResponseCallback
    public void onResult(ApiResponse response) {
        switch (id) {
            case 1:
                PaymentState2 paymentState2 = (PaymentState2) fragment;
                paymentState2.getClass();
                // Payment details are applied only when the call succeeded and returned a body;
                // otherwise the previous extras stay in place.
                if (response.isSuccessful() && response.data != null) {
                    paymentState2.extras = (PaymentExtras) response.data;
                    // The transaction's method and fee are copied from the new extras, so they
                    // match the loaded payment type.
                    paymentState2.transaction.method = paymentState2.extras.type.name();
                    paymentState2.transaction.fee = paymentState2.extras.fee;
                    paymentState2.isLoaded = true;
                }
                // Loading ends and both bound properties are notified on success and failure
                // alike.
                paymentState2.isLoading = false;
                paymentState2.notifyFieldChanged(453);
                paymentState2.notifyFieldChanged(922);
                return;
            case 2:
                StartDateViewModel startDateViewModel = (StartDateViewModel) fragment;
                Intrinsics.checkNotNullParameter(startDateViewModel, "this$0");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    List list = (List) response.data;
                    Calendar[] calendarArr;
                    // A null list gives an empty workday array.
                    if (list != null) {
                        Iterable iterable = (Iterable) list;
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (LocalDate localDate : (Iterable<LocalDate>) iterable) {
                            Calendar instance = Calendar.getInstance();
                            // LocalDate months 1 to 12 become Calendar months 0 to 11, so a month
                            // value of 12 is stored as 11; the time of day keeps the current time.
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
                    startDateViewModel.setWorkdays(calendarArr);
                    boolean hasApiError = startDateViewModel.hasApiError();
                    MoveServiceViewModel activityViewModel = startDateViewModel.getActivityViewModel();
                    // Exactly one dropWorkdays call runs: 0 with the API error flag set, the end
                    // date available and the time within business hours; 1 with the flag and end
                    // date but outside business hours; 3 in every other case, including a null
                    // move details object.
                    selection: {
                        if (hasApiError) {
                            AccountDetails moveDetails = activityViewModel.getMoveDetails();
                            if ((moveDetails != null ? moveDetails.isEndDateAvailable : false) && StartDateViewModel.isWithinBusinessHours(new Date(System.currentTimeMillis()))) {
                                startDateViewModel.dropWorkdays(startDateViewModel.getWorkdays2(), 0);
                                break selection;
                            }
                        }
                        if (startDateViewModel.hasApiError()) {
                            AccountDetails moveDetails2 = activityViewModel.getMoveDetails();
                            if ((moveDetails2 != null ? moveDetails2.isEndDateAvailable : false) && !StartDateViewModel.isWithinBusinessHours(new Date(System.currentTimeMillis()))) {
                                startDateViewModel.dropWorkdays(startDateViewModel.getWorkdays2(), 1);
                            } else {
                                startDateViewModel.dropWorkdays(startDateViewModel.getWorkdays2(), 3);
                            }
                        } else {
                            startDateViewModel.dropWorkdays(startDateViewModel.getWorkdays2(), 3);
                        }
                    }
                    startDateViewModel.setLoadingDates(false);
                    return;
                }
                // On a failed call no workdays are set; the error flag is raised and loading ends.
                startDateViewModel.setApiError(true);
                startDateViewModel.setLoadingDates(false);
                startDateViewModel.notifyFieldChanged(78);
                return;
            default:
                SecuritySettingsFragment fragment2 = (SecuritySettingsFragment) fragment;
                fragment2.getClass();
                // Failure is decided by the presence of an error object, not by isSuccessful; the
                // dialog shows a message built from the service error, and no sign-out cleanup
                // runs.
                if (response.error != null) {
                    ErrorDialogFragment.newInstance("Sign Out Error", ServiceErrorMessages.getErrorMessage(fragment2.getActivity(), (ServiceError) response.error)).show(fragment2.getParentFragmentManager(), "error_dialog");
                    return;
                } else {
                    // Resets the listed fields of the shared PaymentState singleton, so no payment
                    // data from the signed-out user carries over.
                    PaymentState.getInstance().isConfirmed = false;
                    PaymentState.getInstance().isSubmitting = false;
                    PaymentState.getInstance().isCancelled = false;
                    PaymentState.getInstance().notice = "";
                    PaymentState.getInstance().paymentData = null;
                    PaymentState.getInstance().isEditing = false;
                    PaymentState.getInstance().isReady = false;
                    PaymentState.getInstance().selectedAccount = null;
                    // Drops the cached account list, resets the selected index to 0 and marks the
                    // cache stale.
                    AccountService.accounts = null;
                    AccountService.selectedIndex = 0;
                    AccountService.accountsStale = true;
                    // Clears the network session and the cached token, then evicts pooled
                    // connections, so later requests do not reuse connections from the old
                    // session.
                    NetworkManager.INSTANCE.clearSession();
                    DraratixMobileApplication.instance.getUserManager().setCachedToken(null);
                    NetworkManager.INSTANCE.getClient().connectionPool().evictAll();
                    DraratixMobileApplication.instance.getUserManager().setCachedFlags(java.util.Collections.emptyMap());
                    Intent intent = new Intent(fragment2.requireContext(), UnauthenticatedActivity.class);
                    // NEW_TASK combined with CLEAR_TASK starts UnauthenticatedActivity in a fresh
                    // task and removes the existing activities, so Back cannot return to signed-in
                    // screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    fragment2.startActivity(intent);
                    Analytics.track(AnalyticsScreens.CATEGORY, AnalyticsScreens.ActionEvent.sign_out);
                    return;
                }
        }
    }

    @Override // picker.DateChooserDialog.OnDateChosenListener
    public void onDateChosen(int year, int month, int day) {
        ReviewFragment fragment1 = (ReviewFragment) this.fragment;
        Intrinsics.checkNotNullParameter(fragment1, "this$0");
        StopDetailsModel detailsModel = (StopDetailsModel) fragment1.viewModel;
        if (detailsModel != null) {
            // The picker reports months starting at 0, so adding 1 gives the 1 to 12 value that
            // LocalDate.of needs; month 0 becomes January. Nothing is stored if the view model is
            // null.
            detailsModel.setSelectedStopDate(LocalDate.of(year, month + 1, day));
        }
    }
}
