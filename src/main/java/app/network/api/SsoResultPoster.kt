/*
 * Converts an SSO response into a Provider and posts it with the error to the target on the main
 * thread. A null response or payload posts a null provider.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.Provider
import app.service.CallbackDispatch
import app.service.AnyCallback as SsoCallback
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.SSOEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class SsoResultPoster(private val target: SsoCallback?) : (DraratixResponse<SSOEntity>?, ServiceError?) -> Unit {
   override fun invoke(response: DraratixResponse<SSOEntity>?, error: ServiceError?) {
      val sso: SSOEntity? = if (response != null) response.data as SSOEntity? else null

      var provider: Provider? = null
      if (sso != null) {
         provider = Provider()
         // SSO values are stored in Provider fields as they stand: post URL in street, relay state
         // in city, SAML response in name, username in state, host in zip, and script path in
         // phone.
         provider.street = sso.ssoPostURL
         provider.city = sso.relayState
         provider.name = sso.samlResponse
         provider.state = sso.username
         provider.zip = sso.commercialHost
         provider.phone = sso.commercialJSPath
      }

      val result = ApiResponse(provider, error)
      Handler(Looper.getMainLooper()).post(CallbackDispatch(target, result))
   }
}
