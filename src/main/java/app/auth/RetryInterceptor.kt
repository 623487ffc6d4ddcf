package app.auth

import app.network.NetworkManager
import app.settings.SessionCache
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class  RetryInterceptor (private val networkManager: NetworkManager, private val userManager: SessionCache)
    : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
       // A non-numeric RetryCount header throws from toInt.
       val retryCount= response.request.header("RetryCount")?.toInt() ?:0
        if (response.request.url.encodedPath.contains("/auth/") || response.request.url.encodedPath.contains("/noti/") || response.request.url.encodedPath.contains("/service/residential/stop") ) {
            // Counts run 0, 1, 2, so at most two retries come from here; a count of 2 ends it.
            if (retryCount <= 1) {
                // Token comparison and refresh run one at a time per instance.
                synchronized(this) {
                    val requestToken = response.request.header("Authorization")
                    // Token the request was sent with, compared to the current one
                    val tokenUnchanged =
                        (if (requestToken != null) requestToken.substringAfter(
                            "Bearer ",
                            requestToken
                        ) else userManager.getToken()) == userManager.getToken()

                    // A request sent with an older token is retried with the stored one; a 401 for
                    // the stored token (or with none stored) refreshes it first.
                    if ((!tokenUnchanged && userManager.getToken() != null) || networkManager.refreshAuthToken()) {
                        return response.request.newBuilder()
                            .header("Authorization", "Bearer ${userManager.getToken()}")
                            .header("RetryCount", "${retryCount + 1}")
                            .build()
                    }
                }
            }
        }
        // Null makes OkHttp stop and deliver the 401 response as is.
        return null
    }
}
