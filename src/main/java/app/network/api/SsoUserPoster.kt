/*
 * Maps an SSO response onto a Provider for a provider callback, then posts it with any error to
 * the main thread. Without a response or payload, the provider is null.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.billing3.Provider
import app.service.AnyCallback as ProviderCallback
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.SSOEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class SsoUserPoster(private val target: ProviderCallback?) : (DraratixResponse<SSOEntity>?, ServiceError?) -> Unit {
   override fun invoke(response: DraratixResponse<SSOEntity>?, error: ServiceError?) {
      val sso: SSOEntity? = if (response != null) response.data as SSOEntity? else null

      var provider: Provider? = null
      if (sso != null) {
         provider = Provider()
         // Uses the same field placement as SsoResultPoster, so any consumer reading street as the
         // post URL works with either class.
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
