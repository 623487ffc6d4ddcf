/*
 * Hosts a password-reset web page in a WebView and ends the flow according to where the page
 * navigates. onCreate binds the layout to the model, enables JavaScript and DOM storage, exposes
 * WebEventBridge to page scripts, accepts third-party cookies, and then loads the policy URL that
 * ForgotPasswordViewModel builds for the current environment. A custom WebViewClient checks each
 * navigation URL. A success redirect shows a toast and closes the screen, an error redirect sets
 * errorFlag on the model, and a find-account link opens ForgotUsernameActivity through
 * resultLauncher, whose ResponseHandler receives that activity's result.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_password

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.account.BaseActivity
import app.account.PolicyViewModel
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.ui.unauthenticated.forgot_username.ForgotUsernameActivity
import app.binding.WebEventBridge
import config.ServiceKind
import app.config.service.ServiceConfig
import androidx.databinding.DataBindingUtil
import app.ui.binding.WebPageBinding2
import forgotpassword.ForgotPasswordViewModel
import java.util.regex.Pattern
import app.billing.flow.ResponseHandler

class ForgotPasswordPKCEActivity : BaseActivity<PolicyViewModel>() {
	/**
	 * Registered in a field initializer so the launcher exists before the activity starts, which
	 * registerForActivityResult requires.
	 */
	val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
			ResponseHandler(1, this))

	lateinit var webView: WebView

	/**
	 * getViewModel hands back this one instance rather than creating a new one, so the casts to
	 * ForgotPasswordViewModel below reach the same object.
	 */
	private val model = ForgotPasswordViewModel()

	public override fun getViewModel(): PolicyViewModel {
		return model
	}

	override fun onCreate(savedInstanceState: Bundle?) {

		super.onCreate(savedInstanceState)

		DataBindingUtil.inflate<WebPageBinding2>(layoutInflater, R.layout.activity_webview_pkce, null, false).also {
			setContentView(it.root)

			it.setModel(viewModel as PolicyViewModel?) // the binding observes the model it is given through setModel (the field alone is not observed)
			webView = it.webView
		}

		setupToolbar()
		title = getString(R.string.earnyourway_tab_text_retrieve_password_button)

		with(webView.settings) {
			domStorageEnabled = true
			javaScriptEnabled = true

		}

		// Page scripts reach WebEventBridge under the name "AnalyticsWebInterface", so the page
		// side must use exactly that name.
		webView.addJavascriptInterface(WebEventBridge,
				"AnalyticsWebInterface") //This enables javascript-to-Native interaction

		with(CookieManager.getInstance()) {
			setAcceptThirdPartyCookies(webView, true)
		}

		webView.webViewClient = object : WebViewClient() {

			// The request-based overload forwards to the string overload, so both WebView callback
			// paths share one decision.
			override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
				return shouldOverrideUrlLoading(view, request.url.toString())
			}

			// Returning false lets the WebView load the URL and returning true cancels it. Success
			// is tested before error, so a URL such as ".../jwt.ms#id_token=x" counts as success
			// and finishes the screen.
			override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
				if (Pattern.compile("jwt.ms.*id_token=").matcher(url).find()) {
					//success
					showToast(getString(R.string.password_change_success))
					finish()
					return false
				}
				if (Pattern.compile("jwt.ms.*#error=").matcher(url).find()) {

					(viewModel as ForgotPasswordViewModel?)?.errorFlag = true
					return false

				}
				// The match is case-sensitive. Returning true keeps the WebView on its current
				// page while the native username screen opens.
				if (url.contains("/find-account", false)) {
					resultLauncher.launch(Intent(this@ForgotPasswordPKCEActivity, ForgotUsernameActivity::class.java))
					return true
				}

				return false
			}

		}

		// The reset-password URL for ServiceConfig.environment is passed to formatPolicy with null
		// as its second argument.
		val policyUrl = (viewModel as ForgotPasswordViewModel?)?.formatPolicy(
				ServiceKind.RESET_PASSWORD.getUrl(
						ServiceConfig.environment
				), null
		)
		webView.loadUrl(policyUrl ?: "")
		Analytics.dispatchEvent("ViewUsageOfferComplete", 8, Analytics.defaultAttributes)

	}

	companion object {
		const val FLAG_NONE = 0
	}
}
