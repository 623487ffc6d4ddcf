/*
 * Checks, only when the state asks for a forced update, whether Play Core reports an update. If
 * the info request succeeds, UpdateResultHandler does one of two things. It starts an immediate
 * update through the given launcher, or it sets showSplash to true when no update exists or a
 * developer-triggered one is already in progress.
 */
package ui.splash

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

internal suspend fun SplashUpdateCheckJob(
    uiState: SplashViewState,
    context: Context,
    launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    showSplash: MutableState<Boolean>
) {
    if (uiState.needsForcedUpdate.not()) return

    val appUpdateManager = AppUpdateManagerFactory.create(context)
    val task = appUpdateManager.appUpdateInfo
    // Only success is listened for, so a failed request leaves showSplash unchanged; the function
    // returns before the listener fires.
    task.addOnSuccessListener(
        UpdateResultHandler(appUpdateManager, launcher, showSplash)
    )
}

/**
 * Holds what the success listener needs to act on the reported availability.
 */
class UpdateResultHandler(
    private val appUpdateManager: AppUpdateManager,
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val showSplash: MutableState<Boolean>
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        // Availability values outside the three branches, such as UNKNOWN, match nothing and
        // change no state.
        when (info.updateAvailability()) {
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                showSplash.value = true
            }
            UpdateAvailability.UPDATE_AVAILABLE -> {
                // Starts an immediate update flow; showSplash is not set here, so that branch leaves
                // it as it was.
                appUpdateManager.startUpdateFlowForResult(
                    info, launcher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                showSplash.value = true
            }
        }
    }
}
