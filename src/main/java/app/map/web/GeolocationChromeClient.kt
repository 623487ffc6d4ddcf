/*
 * Handles geolocation prompts from a WebView using the shared PermissionController. Each prompt's
 * callback and origin are first stored in caller-owned MutableStates so a later permission result
 * can answer it. The controller state then selects the branch: Unset allows the origin at once, a
 * granted Requested state shows a snackbar, and any other Requested state resets the controller.
 */
package app.map.web

import android.content.Context
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.binding.PermissionController
import app.binding.PermissionState
import com.draratix.mobile.R

/**
 * Handles geolocation permission requests from the WebView.
 *
 * If location permission is granted, automatically allows.
 * If not and a rationale should be shown, shows a snackbar offering to request the permission;
 * otherwise requests the permission directly.
 */
internal class GeolocationChromeClient(
    val controller: PermissionController,
    val scope: CoroutineScope,
    val pendingCallback: MutableState<GeolocationPermissions.Callback?>,
    val pendingOrigin: MutableState<String?>,
    val snackbarHostState: SnackbarHostState,
    val context: Context,
) : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        // Newer prompts overwrite these, so any later answer from outside goes only to the most
        // recent callback.
        pendingCallback.value = callback
        pendingOrigin.value = origin

        if (controller.state != PermissionState.Unset) {
            // Inside this branch the state is always Requested, and its granted flag chooses
            // between the snackbar and a reset.
            val granted =
                when (val state = controller.state) {
                    is PermissionState.Requested -> state.granted
                    PermissionState.Unset -> false
                }

            if (granted) {
                // showSnackbar suspends until the snackbar closes, so it runs in the caller's
                // coroutine scope rather than on the WebView callback thread.
                scope.launch {
                    val result =
                        snackbarHostState.showSnackbar(
                            context.getString(R.string.map_error_permission_revoked),
                            context.getString(R.string.action_dismiss),
                        )
                    when (result) {
                        SnackbarResult.Dismissed -> {
                            // The third argument is false, so the WebView does not remember this
                            // denial for the origin.
                            callback?.invoke(origin, false, false)
                        }

                        SnackbarResult.ActionPerformed -> {
                            // The callback is not invoked here and stays in pendingCallback.
                            controller.reset()
                        }
                    }
                }
            } else {
                controller.reset()
            }
        } else {
            // Permission already granted, allow location access
            callback?.invoke(origin, true, false)
        }
    }
}
