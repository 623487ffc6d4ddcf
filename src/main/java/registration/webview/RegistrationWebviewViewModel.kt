/*
 * Encodes the registration fields as JSON, posts them to the production registration-token
 * endpoint with OkHttp, and returns the response body text. It returns null when the status is not
 * successful. The callback-based OkHttp call is bridged to a coroutine: ContinuationCallback
 * resumes the suspended function, and cancelling the coroutine cancels the call.
 */
package registration.webview

import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import app.network.ContinuationCallback
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.net.URLEncoder

class RegistrationWebviewViewModel : ViewModel() {

    suspend fun fetchJWTToken(
        customerId: String,
        type: String,
        lastName: String,
        ebillEligible: Boolean
    ) :
            String? {
        // A new client is built on every call, so requests share no connection pool.
        val client = OkHttpClient()
        // Every map value is a string, so ebillEligible is sent as the JSON string "true" or
        // "false" rather than as a boolean.
        val jsonBody: String = Json.encodeToString(
            mapOf(
                "customerID" to customerId,
                "type" to type,
                "ebillEligible" to ebillEligible.toString(),
                "lastName" to lastName
            )
        )
        val body: RequestBody =
            jsonBody.toRequestBody(
                JSON_MEDIA_TYPE
            )

        // Enqueue the call and suspend until its callback resumes us; cancelling the coroutine cancels the call
        val response = suspendCancellableCoroutine<Response> { continuation ->
            val url = ServiceConfig.getApiBaseUrl(ServiceEnvironment.PRODUCTION) +
                    "/mobile/b2c/GenerateRegistrationJWT?clientId=TrafficMangerKey&code=" +
                    URLEncoder.encode("YOUR_REGISTRATION_JWT_CODE", "utf-8")

            val request: Request = Request.Builder().url(url).post(body).build()

            val call = client.newCall(request)
            call.enqueue(ContinuationCallback(continuation))
            continuation.invokeOnCancellation {
                try {
                    call.cancel()
                } catch (ex: Throwable) {
                }
            }
        }
        // use closes the response on both branches; a successful response without a body also
        // yields null.
        return response.use { if (!it.isSuccessful) null else it.body?.string() }
    }

    companion object {
        private val JSON_MEDIA_TYPE =
            "application/json".toMediaType()
    }
}
