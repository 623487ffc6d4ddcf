/*
 * Handles two screens by type code. Type 0 treats the target as a RegisterAccountActivity. It
 * clears the content frame, then shows the current registration step, unless the settings response
 * succeeded with notifications set, in which case it opens the maintenance screen with those
 * settings. Any other type treats the target as a MoveReviewSubmitFragment. It dismisses the
 * loader and, while the fragment is attached, stores the confirmation and navigates on success, or
 * logs a submit error and navigates to the failure destination. A missing binding or loader ends
 * in an uninitialized-property exception.
 */
package app.registration;

import android.content.Intent;

import analytics.Analytics;
import app.billing3.Settings2;
import app.binding.LocalMoveAnalytics;
import app.binding.MoveAnalytics;
import dialog.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import app.service.ResponseCallback;
import app.ui.binding.ToolbarLayoutBinding;

import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveReviewSubmitFragment;
import com.draratix.mobile.ui.unauthenticated.registration.RegisterAccountActivity;
import app.service.ApiResponse;

public final class ScreenResultCallback implements ResponseCallback {
    public final int type;
    public final Object target;

    public ScreenResultCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                {
                    int requestCode = RegisterAccountActivity.REQUEST_CODE;
                    RegisterAccountActivity activity = (RegisterAccountActivity) obj;
                    ToolbarLayoutBinding toolbarLayoutBinding = activity.rootBinding;
                    // rootBinding is late-initialized, so this path throws instead of going on
                    // with a null binding.
                    if (toolbarLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                        throw null;
                    }
                    // Cleared before branching, so on the maintenance path the frame stays empty
                    // while the new activity starts.
                    toolbarLayoutBinding.contentFrame.removeAllViews();
                    if (!apiResponse.isSuccessful()) {
                        activity.showCurrentStep();
                        return;
                    }
                    Settings2 settings2 = (Settings2) apiResponse.data;
                    // Null settings and notifications false both fall back to the current step;
                    // only notifications true routes to maintenance.
                    if (settings2 == null || !settings2.notifications) {
                        activity.showCurrentStep();
                        return;
                    }
                    Intent intent = new Intent(activity, MaintenanceActivity.class);
                    // The extra key is the maintenance activity's full class name plus
                    // MaintenanceResponse. putExtra accepts the object, so Settings2 is Parcelable
                    // or Serializable.
                    intent.putExtra("com.draratix.mobile.ui.common.maintenance.MaintenanceActivity.MaintenanceResponse", settings2);
                    activity.startActivity(intent);
                    return;
                }
            default:
                {
                    MoveReviewSubmitFragment fragment = (MoveReviewSubmitFragment) obj;
                    LoadingDialog loadingDialog = fragment.progressHelper;
                    // A null loader skips everything and throws at the end.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        // A detached fragment only has its loader dismissed; navigation and
                        // analytics are skipped.
                        if (fragment.isAdded()) {
                            // Success with null data is handled as a failure.
                            if (apiResponse.isSuccessful() && apiResponse.data != null) {
                                fragment.getMoveViewModel().setConfirmationEntity((MoveServiceConfirmationEntity) apiResponse.data);
                                // The navigation action ids are raw resource numbers, one for the
                                // success destination and one for the failure destination.
                                NavHostFragment.findNavController(fragment).navigate(2131361925, null);
                                return;
                            }
                            // The analytics category depends on whether the move uses local data.
                            if (fragment.getMoveViewModel().getUseLocalData()) {
                                Analytics.trackEvent(LocalMoveAnalytics.CATEGORY, LocalMoveAnalytics.Event.submit_error);
                            } else {
                                Analytics.trackEvent(MoveAnalytics.CATEGORY, MoveAnalytics.Event.submit_error);
                            }
                            NavHostFragment.findNavController(fragment).navigate(2131361926, null);
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mFullScreenLoader");
                    throw null;
                }
        }
    }
}
