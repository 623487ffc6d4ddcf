/*
 * Serves two callback roles with one stored object whose type depends on the role. As a
 * ResponseCallback it treats the object as a StopDateViewModel and loads workdays from a list of
 * LocalDate values. As an ActivityResultCallback it treats the object as a
 * MoveUnauthenticatedIdentityVerifyFragment and closes that fragment's activity after a processed
 * move request. Each instance must be used only in the role that matches its object, or the cast
 * throws ClassCastException.
 */
package app.move.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.moving.StopDateViewModel;
import app.service.ResponseCallback;
import kotlin.collections.CollectionsKt;
import app.billing3.AccountDetails;

import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.MoveUnauthenticatedIdentityVerifyFragment;
import app.service.ApiResponse;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class MoveVerifyCallback implements ActivityResultCallback, ResponseCallback {

    /**
     * Either a StopDateViewModel or a MoveUnauthenticatedIdentityVerifyFragment, depending on
     * which callback method will be called.
     */
    public final Object fragment;

    public MoveVerifyCallback(Object obj) {
        this.fragment = obj;
    }

    @Override // app.service.ResponseCallback
    public void onResult(ApiResponse response) {
        StopDateViewModel stepOneTwoViewModel = (StopDateViewModel) this.fragment;
        Intrinsics.checkNotNullParameter(stepOneTwoViewModel, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            List list = (List) response.data;
            Calendar[] calendarArr;
            // A successful response with a null body gives an empty workday array.
            if (list != null) {
                Iterable iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (LocalDate localDate : (Iterable<LocalDate>) iterable) {
                    Calendar instance = Calendar.getInstance();
                    // Subtracting 1 maps LocalDate months 1 to 12 onto Calendar months 0 to 11;
                    // the time-of-day fields keep the current time from getInstance.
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
            stepOneTwoViewModel.setWorkdays(calendarArr);
            MoveServiceViewModel viewModel = stepOneTwoViewModel.getViewModel();
            AccountDetails moveDetails = viewModel.getMoveDetails();
            // Exactly one dropWorkdays call runs. The third argument is 0 when the move details
            // allow both start and end dates and isWithinHours is true. It is 1 when both are
            // allowed but isWithinHours is false, and 3 otherwise. A null move details object
            // counts as no dates available, so it gives 3.
            selection: {
                if (moveDetails != null ? moveDetails.isStartDateAvailable : false) {
                    AccountDetails moveDetails2 = viewModel.getMoveDetails();
                    if ((moveDetails2 != null ? moveDetails2.isEndDateAvailable : false) && stepOneTwoViewModel.isWithinHours()) {
                        stepOneTwoViewModel.dropWorkdays(stepOneTwoViewModel.getWorkdays3(), 0);
                        break selection;
                    }
                }
                AccountDetails moveDetails3 = viewModel.getMoveDetails();
                if (moveDetails3 != null ? moveDetails3.isStartDateAvailable : false) {
                    AccountDetails moveDetails4 = viewModel.getMoveDetails();
                    if ((moveDetails4 != null ? moveDetails4.isEndDateAvailable : false) && !stepOneTwoViewModel.isWithinHours()) {
                        stepOneTwoViewModel.dropWorkdays(stepOneTwoViewModel.getWorkdays3(), 1);
                    } else {
                        stepOneTwoViewModel.dropWorkdays(stepOneTwoViewModel.getWorkdays3(), 3);
                    }
                } else {
                    stepOneTwoViewModel.dropWorkdays(stepOneTwoViewModel.getWorkdays3(), 3);
                }
            }
            // The loading flag is cleared only after the workdays are stored and trimmed.
            stepOneTwoViewModel.setLoadingDates(false);
            return;
        }
        // On failure the error flag is raised and loading ends.
        stepOneTwoViewModel.setLoadingDates(false);
        stepOneTwoViewModel.setApiError(true);
        stepOneTwoViewModel.notifyFieldChanged(78);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        MoveUnauthenticatedIdentityVerifyFragment fragment2 = (MoveUnauthenticatedIdentityVerifyFragment) this.fragment;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Finishing needs RESULT_OK, a non-null data intent and the processed extra set to true;
        // the extra defaults to false when missing, so cancelled or unprocessed results leave the
        // screen open.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || !result.getData().getBooleanExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", false)) {
            return;
        }
        Activity activity = fragment2.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
