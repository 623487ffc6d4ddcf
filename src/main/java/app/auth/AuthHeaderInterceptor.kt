package app.auth

import app.network.NetworkManager
import app.settings.SessionCache
import app.config.AppConfig
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val networkManager: NetworkManager, private val userManager: SessionCache) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Same path list as RetryInterceptor; keep both in step.
        val isTokenRequired = originalRequest.url.encodedPath.contains("/auth/") ||
                                originalRequest.url.encodedPath.contains("/noti/") ||
                                originalRequest.url.encodedPath.contains("/service/residential/stop")

        // addHeader appends, so headers already on the request stay alongside these.
        val headerBuilder = originalRequest.newBuilder()
            .addHeader("Content-Type", "application/json; odata=verbose; charset=utf-8")
            .addHeader("Accept", "application/json; odata=verbose; charset=utf-8")
            .addHeader("user-agent",
                "${AppConfig.environment} Mobile App/25.1.0.${AppConfig.serviceCode} (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})")


        // Check if request should bypass authentication
        if (originalRequest.url.host.contains(AppConfig.SERVICE_ENVIRONMENT)) {
            // Matching hosts get only the common headers, never an Authorization header.
            return chain.proceed(headerBuilder.build())
        }

        // For token-required endpoints, add the auth header
        if (isTokenRequired) {
            headerBuilder.addHeader("Authorization", "Bearer ${userManager.getToken()}")
        }

        // Get current token before request
        val currentToken = userManager.getToken()

        // Proceed with the request
        val response = chain.proceed(headerBuilder.build())

        // A 401 may come after another request has already refreshed the token
        if (response.code == 401 && isTokenRequired) {
            // The check and the retry run under this object's lock, one caller at a time.
            synchronized(networkManager.getNetworkInterface()) {
                // Only retry if the token has changed since starting this request
                if (currentToken != userManager.getToken() && userManager.getToken() != null) {
                    // Close current response before making a new request
                    response.close()

                    // Retry with new token
                    headerBuilder.header("Authorization", "Bearer ${userManager.getToken()}")
                    // header() above replaced the old Authorization value; the tag marks this call
                    // as a retry.
                    headerBuilder.tag(RequestTag.Type::class.java, RequestTag.Type.RETRY)
                    return chain.proceed(headerBuilder.build())
                }
            }
        }

        // Returned as is when not a 401, not token-required, or the token is unchanged or null.
        return response
    }
}
