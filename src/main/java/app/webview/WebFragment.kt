package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.binding.WebsiteUrls

/** Shows the website's usage page in place of the app's usage views. */
class WebFragment : Fragment() {
    @JvmField var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply { loadUrl(WebsiteUrls.websiteUrl) }.also { webView = it }
}
