package app.binding

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Location permission state: Unset once it is granted; Requested(granted = should show rationale) while it is denied. */
sealed class PermissionState {
    data object Unset : PermissionState()
    data class Requested(val granted: Boolean) : PermissionState()

    companion object {
        val DEFAULT: PermissionState = Unset
    }
}

/** A permission's state and its request (reset asks for it again). */
interface PermissionController {
    val state: PermissionState
    fun reset()
}

typealias SessionController = PermissionController
typealias SessionState = PermissionState

/** The location permission of an activity, refreshed on resume and after each request. */
class ActivityPermissionController(private val context: Context, private val activity: Activity) : PermissionController {
    var launcher: ActivityResultLauncher<String>? = null
    override var state: PermissionState by mutableStateOf(read())
        private set

    private fun read(): PermissionState =
        if (ContextCompat.checkSelfPermission(context, PERMISSION) == PackageManager.PERMISSION_GRANTED) PermissionState.Unset
        else PermissionState.Requested(ActivityCompat.shouldShowRequestPermissionRationale(activity, PERMISSION))

    fun refresh() {
        state = read()
    }

    override fun reset() {
        launcher?.launch(PERMISSION) ?: throw IllegalStateException("The permission launcher is not set")
    }

    companion object {
        const val PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
    }
}

/** Refreshes the controller when the screen resumes (or on the given event). */
@Composable
fun PermissionSetup(controller: ActivityPermissionController, event: Lifecycle.Event?) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(controller, owner) {
        val observer = LifecycleEventObserver { _, e -> if (e == (event ?: Lifecycle.Event.ON_RESUME)) controller.refresh() }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** The request's result: refresh the state, then tell the caller. */
class PermissionResultHandler(private val controller: ActivityPermissionController, private val onResult: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        controller.refresh()
        onResult(granted)
    }
}

/** Hands the launcher to the controller while the screen is shown. */
class PermissionRequestEffect(
    private val controller: ActivityPermissionController,
    private val launcher: ActivityResultLauncher<String>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        controller.launcher = launcher
        return scope.onDispose { controller.launcher = null }
    }
}
