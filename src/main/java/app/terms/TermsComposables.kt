/*
 * Shared terms-screen content: the Continue button label and a WebView showing the terms URL,
 * built by WebViewFactory and loaded by WebViewLoader.
 */
package app.terms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.draratix.mobile.R

internal val pillButtonLambda: @Composable RowScope.() -> Unit =
    { Text(stringResource(R.string.continue_)) }

/**
 * Both are remembered, so the factory is rebuilt only when inspection mode changes and the loader
 * only when the URL changes.
 */
internal val webViewLambda: @Composable () -> Unit = {
    val inspectionMode = LocalInspectionMode.current
    val url = stringResource(R.string.terms_url)
    val factory = remember(inspectionMode) { WebViewFactory(inspectionMode) }
    val update = remember(url) { WebViewLoader(url) }
    AndroidView(factory = factory, update = update)
}
