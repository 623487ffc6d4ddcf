/*
 * Hosts the registration sign-up page in a WebView and returns the final redirect to the caller.
 * The toolbar and WebView are configured first, then a WebViewClient watches each navigation: a
 * redirect to host jwt.ms carrying an id_token finishes the activity with RESULT_OK and the full
 * URL as the result Intent's data, while an error redirect swaps the WebView for the error layout.
 * After that, a loading dialog is shown and getUserTokenCoroutine is launched with the customer
 * extras.
 */
package com.draratix.mobile.ui.unauthenticated.registration.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import com.draratix.mobile.R
import com.draratix.mobile.databinding.ActivityRegisterWebviewBinding
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import registration.RegistrationBaseActivity
import registration.webview.RegistrationWebviewViewModel
import registration.webview.getUserTokenCoroutine
import java.util.regex.Pattern

class RegistrationWebviewActivity : RegistrationBaseActivity() {

    lateinit var webView: WebView
    lateinit var errorLayout: LinearLayout
    lateinit var loadingDialog: LoadingDialog
    /**
     * Holds the Lazy delegate itself, so code that needs the view model must read .value.
     */
    internal val viewModel: Lazy<RegistrationWebviewViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout for the activity
        val binding = ActivityRegisterWebviewBinding.inflate(layoutInflater)
        // Both views are assigned before the WebViewClient is installed, because the client's
        // error branch reads webView and errorLayout.
        webView = binding.webView
        errorLayout = binding.errorLayout

        // Initialize views and configure webview settings
        binding.toolbar.setTitle(R.string.title_auth_register)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayUseLogoEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        setContentView(binding.root)
        title = getString(R.string.title_auth_register)
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        // Third-party cookies are enabled only for this WebView instance, not globally.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        // Set WebViewClient to handle URL loading events
        webView.webViewClient = object : WebViewClient() {
            // Forwards to the String overload so both callback signatures share the same redirect
            // checks.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                return shouldOverrideUrlLoading(view, request.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Check if the URL is the token redirect and contains the token
                val isRedirectHost = isJwtRedirectHost(url)
                if (isRedirectHost && Pattern.compile("jwt.ms.*id_token=").matcher(url).find()) {
                    setResult(RESULT_OK, Intent().setData(Uri.parse(url)))
                    finish()
                    return true
                }
                // Check for errors in the URL
                if (isRedirectHost && Pattern.compile("jwt.ms.*#error=").matcher(url).find()) {
                    webView.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    return false
                }
                // Every other URL keeps loading inside this WebView.
                return false
            }
        }

        // Show loading indicator
        loadingDialog = LoadingDialog(this)
        loadingDialog.show()

        // Get intent parameters
        val customerNumber = intent?.getStringExtra("CUSTOMER_NUMBER") ?: ""
        val profileType = intent?.getStringExtra("PROFILE_TYPE") ?: ""
        val customerName = intent?.getStringExtra("CUSTOMER_NAME") ?: ""
        // A missing key yields true; the false fallback applies only when the intent itself is
        // null.
        val isEbillEligible = intent?.getBooleanExtra("EBILL_ELIGIBLE", true) ?: false

        // Runs in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch {
            getUserTokenCoroutine(customerNumber, profileType, customerName, isEbillEligible)
        }
    }

    private fun isJwtRedirectHost(url: String): Boolean {
        // Uri.parse gives a null host for relative or opaque URLs, which counts as not the
        // redirect.
        val host = Uri.parse(url).host ?: return false
        return host.equals("jwt.ms", ignoreCase = true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle options item selection
        return when (item.itemId) {
            android.R.id.home -> {
                // Leaves without calling setResult, so the caller gets the default
                // RESULT_CANCELED.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
