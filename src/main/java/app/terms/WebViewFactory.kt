/*
 * Builds a WebView that fills its parent. The fit-to-width, wide-viewport and zoom settings are
 * applied only when the flag is false, and TermsComposables passes inspection mode as that flag.
 */
package app.terms

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

internal class WebViewFactory(private val overviewMode: Boolean) :
    (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (!overviewMode) {
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setSupportZoom(true)
        }
    }
}
