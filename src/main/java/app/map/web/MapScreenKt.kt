/*
 * Renders the map screen. It collects the view model's state, picks a URL by mode, and hosts a
 * WebView whose geolocation prompts go to GeolocationChromeClient. Runtime location permission
 * runs through an activity-bound controller and a RequestPermission launcher. Two remembered
 * MutableStates carry the pending geolocation callback and origin between the two halves: the
 * chrome client fills them, and the launcher's result lambda answers them. A blank URL shows a
 * plain text message instead of the WebView.
 */
package app.map.web

import android.app.Activity
import android.content.ContextWrapper
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.binding.ActivityPermissionController
import app.binding.PermissionController
import app.binding.PermissionRequestEffect
import app.binding.PermissionResultHandler
import app.binding.PermissionSetup
import app.map.web.MapViewModel.MapMode
import app.modalsheet.ComposeHost
import app.modalsheet.titledSheet
import app.binding.DefaultSessionController
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import com.draratix.mobile.R
import ui.theme.LocalSpacing
import ui.theme.AppTheme
import ui.theme.Typography

/**
 * Displays a map web view based on the provided map mode.
 *
 * Shows the map or fallback URL based on the [mode]; [onRetry] is invoked from the title bar.
 */
@Composable
fun MapScreen(mapScreenKind: MapScreenKind, popBack: () -> Unit, viewModel: MapViewModel = hiltViewModel()) {
    // Collection follows the lifecycle, so state updates stop arriving while the screen is below
    // STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    AppTheme {
        // popBack is passed as onRetry, so a click on the title bar pops back.
        MapContent(state, mapScreenKind.mode, popBack)
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun MapContent(
    viewState: MapViewState, mode: MapMode, onRetry: () -> Unit,
) {
    // Coroutines launched here, including the chrome client's snackbars, are cancelled when
    // MapContent leaves composition.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    ComposeHost(
        snackbar = { SnackbarHost(snackbarHostState) },
        contentSheet = {
            titledSheet(
                title =
                    when (mode) {
                        MapMode.Home -> stringResource(R.string.title_home)
                        MapMode.Route -> stringResource(R.string.title_route)
                    },
                onClick = remember(onRetry) { { onRetry() } },
            )
        },
        bottomBar = {},
        scrollable = false,
        edgeToEdge = true,
    ) {
        // Only the two URLs are keys, so mode is read just when either URL changes. Home uses
        // mapUrl and Route uses fallbackUrl.
        val url = remember(viewState.mapUrl, viewState.fallbackUrl) {
            mutableStateOf(
                when (mode) {
                    MapMode.Home -> viewState.mapUrl
                    MapMode.Route -> viewState.fallbackUrl
                },
            )
        }

        // This lives for as long as MapContent stays composed. GeolocationChromeClient writes it
        // on every prompt, and onPermissionResult reads it.
        val pendingCallback = remember { mutableStateOf<GeolocationPermissions.Callback?>(null) }
        val pendingOrigin = remember { mutableStateOf<String?>(null) }
        // This has no keys, so the handler keeps one lambda. It reads both states when it is
        // called, so it answers the latest prompt, never retains the decision, and does nothing
        // when no callback is pending.
        val onPermissionResult = remember<(Boolean) -> Unit> {
            { granted: Boolean ->
                pendingCallback.value?.invoke(pendingOrigin.value, granted, false)
            }
        }

        // In inspection mode there is no hosting activity, so a DefaultSessionController stands in
        // and the WebView set-up below is skipped.
        val isPreview = LocalInspectionMode.current
        val controller: PermissionController =
            if (isPreview) {
                remember { DefaultSessionController(0) }
            } else {
                val context = LocalContext.current
                // Walks the context wrappers up to the hosting activity
                val activityController =
                    remember {
                        // The loop unwraps ContextWrappers until it finds an Activity. For
                        // example, a ContextThemeWrapper around an Activity returns on the second
                        // pass. An Application context ends at a base context that is not a
                        // wrapper, so the loop exits and throws.
                        var baseContext = context
                        while (baseContext is ContextWrapper) {
                            if (baseContext is Activity) {
                                return@remember ActivityPermissionController(context, baseContext)
                            }
                            baseContext = baseContext.baseContext
                        }
                        throw IllegalStateException("Permissions should be called in the context of an Activity")
                    }
                PermissionSetup(activityController, null)
                val handler =
                    remember(activityController) { PermissionResultHandler(activityController, onPermissionResult) }
                // The RequestPermission contract asks for a single permission and reports only
                // whether it was granted.
                val launcher =
                    rememberLauncherForActivityResult(
                        ActivityResultContracts.RequestPermission(),
                        handler,
                    )
                // The effect is disposed and run again whenever the controller or the launcher
                // changes.
                DisposableEffect(activityController, launcher, PermissionRequestEffect(activityController, launcher))
                // The last expression of the branch becomes the controller that the chrome client
                // uses.
                activityController
            }
        // isBlank treats both empty and whitespace-only URLs as unavailable.
        if (!url.value.isBlank()) {
            // The factory builds the WebView once. The update block runs after creation and again
            // whenever url.value changes.
            AndroidView(
                factory = { ctx ->
                    WebView(ctx).apply {
                        layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                        if (!isPreview) {
                            // A default WebViewClient keeps link navigations inside this WebView
                            // instead of handing them to another app.
                            settings.javaScriptEnabled = true
                            webViewClient = WebViewClient()
                            // The view's context is passed so the client can resolve snackbar
                            // strings.
                            webChromeClient =
                                GeolocationChromeClient(
                                    controller,
                                    scope,
                                    pendingCallback,
                                    pendingOrigin,
                                    snackbarHostState,
                                    ctx,
                                )
                            settings.apply {
                                // Together with useWideViewPort, the page lays out to its viewport
                                // width and starts zoomed out to fit the screen.
                                loadWithOverviewMode = true
                                useWideViewPort = true
                                setSupportZoom(true)
                            }
                        }
                    }
                },
                update = { webView -> webView.loadUrl(url.value) },
            )
        } else {
            // The message is a literal string, not a string resource, so it is not localised.
            Text(
                "The map is currently unavailable. Please try again later.",
                modifier = Modifier.fillMaxSize().padding(LocalSpacing.current.m).wrapContentSize(),
                textAlign = TextAlign.Center,
                style = Typography.titleSmall,
            )
        }
    }
}
