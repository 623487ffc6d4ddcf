/*
 * Adds a suspend step to the registration activity that asks its view model for a token. With a
 * token, it loads a registration page built from production service settings into the web view;
 * without one, it hides the web view and shows the error layout. The loading dialog is hidden on
 * both paths.
 */
package registration.webview

import app.config.service.RegistrationType
import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import ui.common.UiText
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.ui.unauthenticated.registration.webview.RegistrationWebviewActivity
import android.view.View

internal suspend fun RegistrationWebviewActivity.getUserTokenCoroutine(
    customerId: String,
    type: String,
    lastName: String,
    ebillEligible: Boolean)
{
    // Get the token
    val token = viewModel.value.fetchJWTToken(customerId, type, lastName, ebillEligible)
    // A null token and an empty token both take the error branch.
    if (!token.isNullOrEmpty()) {
        val registerUrlTemplate = UiText.Resource(
            R.string.register_url_template,
            ServiceConfig.getHost(ServiceEnvironment.PRODUCTION),
            ServiceConfig.getAppName(ServiceEnvironment.PRODUCTION),
            RegistrationType.REGISTER.toUrlParameter(
                DraratixMobileApplication.Services.sessionManager.getUserId()
            ),
            ServiceConfig.getClientId(ServiceEnvironment.PRODUCTION),
            token
        )
        // The template is resolved with the activity as the context and filled with the host, app
        // name, user-based registration parameter, client id and token.
        webView.loadUrl(registerUrlTemplate.asString(this))
    } else {
        webView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
    }
    loadingDialog.hide()
}
