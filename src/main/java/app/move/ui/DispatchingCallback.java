/*
 * One object serves as both a service response callback and an activity result callback. In
 * onResult, kind selects the branch and target is cast to that branch's type. onActivityResult
 * ignores kind and always treats target as the account activity screen. Kinds 0, 2 and 3 have
 * their own branches, and every other kind, including 1, falls through to the stop date handling.
 */
package app.move.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.billing3.Settings2;
import app.service.ResponseCallback;
import kotlin.reflect.KProperty;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.moving.StopDateViewModel;

import android.content.Context;
import android.content.Intent;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.service.entity.ISUMVerificationEntity;
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.MoveUnauthenticatedIdentityVerifyFragment;
import app.service.ApiResponse;

import java.util.List;

// Routes service responses and activity results to the screen or view model chosen by kind.
public final class DispatchingCallback implements ResponseCallback, ActivityResultCallback {

    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ApiResponse response) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The guest identity step handles its lookup answer itself.
                ((MoveUnauthenticatedIdentityVerifyFragment) target).onIdentityLookup(response);
                return;
            }
            case 2: {
                int defaultCode = PaymentActivity.DEFAULT_CODE;
                Context context = (PaymentActivity) target;
                // Only a successful response is read. When its settings have notifications set,
                // the maintenance screen opens with those settings as an extra; otherwise nothing
                // happens.
                if (response.isSuccessful()) {
                    Settings2 settings = (Settings2) response.data;
                    if (settings.notifications) {
                        Intent intent = new Intent(context, MaintenanceActivity.class);
                        intent.putExtra("com.draratix.mobile.ui.common.maintenance.MaintenanceActivity.MaintenanceResponse", settings);
                        context.startActivity(intent);
                    }
                }
                return;
            }
            case 3: {
                UnauthMoveViewModel model = (UnauthMoveViewModel) target;
                Boolean value = Boolean.FALSE;
                // Kind 3 only ends loading and ignores the response's content, whether it
                // succeeded or failed.
                model.setLoading(value);
                return;
            }
            default: {
                StopDateViewModel viewModel = (StopDateViewModel) target;
                if (response.isSuccessful()) {
                    // On success, the verification entity is stored on the view model returned by
                    // getViewModel before the eligibility loading flag is cleared.
                    ISUMVerificationEntity verification = (ISUMVerificationEntity) response.data;
                    viewModel.getViewModel().setVerificationEntity(verification);
                    viewModel.setLoadingEligibility(false);
                } else {
                    // On failure, the error flag is set and a change for field id 78 is announced
                    // so that bound views refresh; the eligibility loading flag is left as it is.
                    viewModel.setApiError(true);
                    viewModel.notifyFieldChanged(78);
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int defaultCode = AccountActivityActivity.DEFAULT_CODE;
        Context activity = (AccountActivityActivity) target;
        // Result code 44 reopens the account activity screen
        if (activityResult.getResultCode() == 44) {
            // The new screen is started from the current activity, which is not finished.
            activity.startActivity(new Intent(activity, AccountActivityActivity.class));
        }
    }
}
