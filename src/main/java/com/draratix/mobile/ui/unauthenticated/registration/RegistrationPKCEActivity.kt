/*
 * Runs the identity check of registration in a web view. It asks the registration API for a JWT
 * built from the contract and session passed in the intent, and watches every navigation for a
 * redirect carrying an id_token. On such a redirect it returns the full URL as result data and
 * finishes. An error redirect only flags the view model, which is created from the intent extras
 * and also bound to the layout.
 */
package com.draratix.mobile.ui.unauthenticated.registration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.account.BaseActivity
import app.account.MathUtils
import app.account.PolicyViewModel
import app.billing3.Contract
import app.billing3.Session
import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import app.data.customer.ResourceUtils
import app.network.api.NetworkManager
import app.network.api.RegistrationApi
import retrofit2.Retrofit as ApiClientBuilder
import retrofit2.converter.moshi.MoshiConverterFactory as JsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory as ScalarConverterFactory
import app.registration.ServiceCallback as PkceCallback
import app.registration.PkceResponseHandler
import app.registration.PkceViewModel
import app.ui.binding.WebPageBinding2
import dialog.LoadingDialog
import com.draratix.mobile.R

class RegistrationPKCEActivity : BaseActivity<MathUtils>() {
    lateinit var webView: WebView
    lateinit var loadingDialog: LoadingDialog

    override fun setupToolbar() {
        super.setupToolbar()
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(ResourceUtils.getDrawableCompat(this, R.drawable.vector_close))
        }
    }

    /**
     * Either extra may be missing, in which case the matching constructor argument is null.
     */
    override fun createViewModel(): MathUtils? {
        return PkceViewModel(intent.extras?.getSerializable("VALIDATION_DATA") as Contract?,
                intent.extras?.getSerializable("VALIDATED_ACCOUNT") as Session?
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = WebPageBinding2.inflate(layoutInflater)
        setContentView(b.root)
        b.model = viewModel as PolicyViewModel?
        webView = b.webView
        setupToolbar()
        setTitle(getString(R.string.register_verify_identity_title))
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        webView.webViewClient = object : WebViewClient() {
            // Both overloads run the same check, so newer and older WebView versions treat URLs
            // alike.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                return shouldOverrideUrlLoading(view, request.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                val pattern = java.util.regex.Pattern.compile("jwt.ms.*id_token=")
                val matcher = pattern.matcher(url)
                if (matcher.find()) {
                    setResult(RESULT_OK, Intent().setData(Uri.parse(url)))
                    finish()
                    return true
                }

                val errorSearch = java.util.regex.Pattern.compile("jwt.ms.*#error=")
                val errorMatcher = errorSearch.matcher(url)
                // An error redirect sets isError but returns false, so the page still loads.
                if (errorMatcher.find()) {
                    val policyViewModel: PolicyViewModel? = viewModel as PkceViewModel?
                    policyViewModel?.isError = true
                }
                return false
            }
        }
        loadingDialog = LoadingDialog(this)
        loadingDialog.show()
        (viewModel as PkceViewModel?)?.let { model ->
            val callback = PkceResponseHandler(this, model)
            // The client is built for each request, always against the PRODUCTION environment's
            // API URL.
            val baseUrl: String = (ServiceConfig.getEudApiUrl(ServiceEnvironment.PRODUCTION) + "/mobile/b2c/")
            val builder = ApiClientBuilder.Builder()
            builder.baseUrl(baseUrl)
            builder.client(NetworkManager.client)
            // Retrofit tries converters in the order they were added, so the scalars converter
            // takes plain String and primitive bodies before Moshi sees the rest.
            builder.addConverterFactory(ScalarConverterFactory.create())
            builder.addConverterFactory(JsonConverterFactory.create(NetworkManager.moshi))
            val client: ApiClientBuilder = builder.build()
            val api = client.create(RegistrationApi::class.java)
            // The body sends ebillEligible as the string true, and sends an empty lastName when
            // the session or its title is null.
            val call = api.generateRegistrationJwt("eCD4bkNwaN9Weaq1bI2MNjmK/mhgYK//jfegARKyXgChU0QRAWuV7g==", mapOf(
                "customerID" to model.customerId,
                "type" to model.type,
                "ebillEligible" to "true",
                "lastName" to (model.session?.title ?: "")))
            call.enqueue(PkceCallback(callback))
        }
    }
}
