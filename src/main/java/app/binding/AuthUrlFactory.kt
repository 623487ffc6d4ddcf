/*
 * Builds the OAuth2 authorize URL for the profile-edit policy. The policy id is derived from the
 * signed-in account id, and the base URL, cloud name and client id come from the production
 * configuration.
 */
package app.binding

import app.config.service.PolicyType
import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import com.draratix.mobile.DraratixMobileApplication

object AuthUrlFactory {

    fun buildProfileEditUrl(): String {
        val noticeTypes = ServiceConfig.noticeTypes
        val env = ServiceEnvironment.PRODUCTION
        val accountId = DraratixMobileApplication.Services.sessionManager.accountId
        val policy = PolicyType.PROFILE_EDIT.buildPolicyId(accountId)
        val baseUrl = ServiceConfig.getBaseUrl(env)
        val cloudName = ServiceConfig.getCloudName(env)
        val clientId = ServiceConfig.getClientId(env)

        // The query asks for an OpenID id_token, which is returned to the app's msauth redirect
        // scheme.
        return "$baseUrl/$cloudName.onmicrosoft.com/oauth2/v2.0/authorize?" +
            "p=$policy&" +
            "client_id=$clientId&" +
            "nonce=defaultNonce&" +
            "redirect_uri=msauth.com.example.app://auth&" +
            "scope=openid&" +
            "response_type=id_token"
    }
}
