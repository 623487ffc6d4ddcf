/*
 * Serves two roles on one untyped target. As a ResponseCallback, it takes a list of available move
 * dates for a MoveServiceState, converts them to Calendar workdays and picks a calendar mode from
 * the move details. As an ActivityResultCallback, it reads a token from the returned URI fragment,
 * shows a status message for the parsed profile type, logs completion and finishes the
 * RegisterAccountActivity. The caller must pass the target type that matches the callback used, or
 * the cast fails.
 */
package app.registration;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import analytics.Analytics;
import app.billing3.AccountDetails;
import app.binding.RegistrationAnalytics;
import com.draratix.mobile.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.service.ResponseCallback;
import kotlin.text.StringsKt;
import app.tracking.EventTracker;

import com.draratix.mobile.service.entity.ProfileStatusEntity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceState;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;
import com.draratix.mobile.ui.unauthenticated.registration.RegisterAccountActivity;
import app.service.ApiResponse;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class RegistrationResultHandler implements ActivityResultCallback<ActivityResult>, ResponseCallback {
    public final Object target;

    public RegistrationResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(ApiResponse response) {
        MoveServiceState state = (MoveServiceState) this.target;
        boolean success = response.isSuccessful();
        if (success) {
            List dates = (List) response.data;
            Calendar[] calendars;
            if (dates != null) {
                Iterable iterable = dates;
                // Presized to the number of dates.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (LocalDate date : (Iterable<LocalDate>) iterable) {
                    Calendar instance = Calendar.getInstance();
                    // Calendar months count from 0 and LocalDate months from 1, so March (3)
                    // becomes 2. The time of day keeps the current clock time from getInstance.
                    instance.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
                    list.add(instance);
                }
                calendars = (Calendar[]) list.toArray(new Calendar[0]);
                if (calendars == null) {
                    calendars = new Calendar[0];
                }
            } else {
                // Null data gives an empty workday array rather than a failure.
                calendars = new Calendar[0];
            }
            state.setWorkdays(calendars);
            MoveServiceViewModel moveServiceViewModel = state.getActivityViewModal();
            AccountDetails moveDetails = moveServiceViewModel.getMoveDetails();
            // pick the calendar mode from the move details: 0 and 1 when both flags are set, 3 otherwise
            chooseMode: {
                // Mode 0 needs both flags with no start date chosen yet; mode 1 needs both flags
                // with a start date already chosen; every other case gets 3.
                if (moveDetails != null ? moveDetails.isStartDateAvailable : false) {
                    AccountDetails details = moveServiceViewModel.getMoveDetails();
                    if ((details != null ? details.isEndDateAvailable : false) && (state.currentStartDate() == null)) {
                        state.updateWorkdays(state.getWorkdays(), 0);
                        break chooseMode;
                    }
                }
                AccountDetails details = moveServiceViewModel.getMoveDetails();
                if (details != null ? details.isStartDateAvailable : false) {
                    AccountDetails latest = moveServiceViewModel.getMoveDetails();
                    // Example: both flags true and a non-null currentStartDate give mode 1.
                    if ((latest != null ? latest.isEndDateAvailable : false) && !(state.currentStartDate() == null)) {
                        state.updateWorkdays(state.getWorkdays(), 1);
                    } else {
                        state.updateWorkdays(state.getWorkdays(), 3);
                    }
                } else {
                    state.updateWorkdays(state.getWorkdays(), 3);
                }
            }
            // Loading is cleared only after the mode has been applied.
            state.setLoadingDates(false);
        } else {
            // On failure no workdays are set; the error flag is raised and field 78 notified.
            state.setLoadingDates(false);
            state.setApiError(true);
            state.notifyFieldChanged(78);
        }
    }

    @Override
    public void onActivityResult(ActivityResult outcome) {
        int requestCode = RegisterAccountActivity.REQUEST_CODE;
        RegisterAccountActivity activity = (RegisterAccountActivity) this.target;
        // Any other result code skips token handling and only finishes the activity, without
        // setting a result.
        if (outcome.getResultCode() == Activity.RESULT_OK) {
            String token = null;
            Intent intent = outcome.getData();
            Uri uri;
            if (intent != null) {
                uri = intent.getData();
            } else {
                uri = null;
            }
            String fragment;
            String idToken;
            // The token is read from after "id_token=" in the URI fragment, else from after
            // "token="; the fallback split needs that marker, or get(1) fails.
            if (uri != null && (fragment = uri.getFragment()) != null
                    && (idToken = (String) CollectionsKt.getOrNull(StringsKt.split(fragment, new String[]{"id_token="}, false, 0), 1)) != null) {
                token = idToken;
            } else if (uri != null) {
                String uriFragment = uri.getFragment();
                if (uriFragment != null) {
                    // Example: "token=abc" splits into ["", "abc"]. With two markers, only the
                    // text between the first and second is kept.
                    token = (String) StringsKt.split(uriFragment, new String[]{"token="}, false, 0).get(1);
                }
            }
            // The token is still null when there is no URI or no fragment; the parser's result
            // alone decides whether a status message appears.
            ProfileStatusEntity profile = ProfileStatusEntity.ProfileStatusTokenParser.INSTANCE.parse(token);
            if (profile != null) {
                if (Intrinsics.areEqual(profile.getProfileType(), "Bypass")) {
                    activity.showStatusMessage(activity.getString(R.string.registration_bypass_message));
                    // DelayedMessageTask shows the complete message on the main thread 35 seconds
                    // later, and the activity reference is held until then.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedMessageTask(activity), 35000L);
                } else {
                    activity.showStatusMessage(activity.getString(R.string.registration_complete_message));
                }
            }
            Analytics.trackEvent(RegistrationAnalytics.CATEGORY, RegistrationAnalytics.Step.complete);
            EventTracker.logEvent("RegisterComplete");
            // Result code 573 returns the received intent to the caller even when no token was
            // found.
            activity.setResult(573, intent);
        }
        // Runs for every result code, including cancellation.
        activity.finish();
    }
}
