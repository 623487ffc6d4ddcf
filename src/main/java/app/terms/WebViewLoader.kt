/*
 * Loads the given URL into the WebView on each update call.
 */
package app.terms

import android.webkit.WebView

internal class WebViewLoader(private val url: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.loadUrl(url)
    }
}
