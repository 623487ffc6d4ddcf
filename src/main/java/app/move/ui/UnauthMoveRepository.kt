package app.move.ui

import android.os.Handler
import android.os.Looper
import app.config.AppConfig
import app.network.api.DraratixApi
import app.service.ResponseCallback
import app.service.ApiResponse

/**
 * The guest move's lookups (the callback-era AccountApi/MoveServiceApi members its screens call):
 * accounts by phone and last four digits, then one account's details; results come back on the
 * main looper as ApiResponse(value, error).
 */
class UnauthMoveRepository {
    private val api: DraratixApi by lazy { service.callbackApi() }

    fun verifyIdentity(phone: String, identifier: String, unauthenticated: Boolean, callback: ResponseCallback<*>) {
        val body = mapOf<String, Any>("phone" to phone, "identifier" to identifier, "isUnauth" to unauthenticated)
        api.lookupUnauthAccount(AppConfig.OPCO.opco, body).enqueue { response, error ->
            post(callback, ApiResponse(response?.data, error))
        }
    }

    fun lookup(phone: String, accountNumber: String, identifier: String, callback: ResponseCallback<*>) {
        val body = mapOf<String, Any>("phone" to phone, "AccountNumber" to accountNumber, "identifier" to identifier)
        api.getUnauthAccountDetails(AppConfig.OPCO.opco, body).enqueue { response, error ->
            post(callback, ApiResponse(response?.data, error))
        }
    }

    private fun post(callback: ResponseCallback<*>, result: ApiResponse) {
        Handler(Looper.getMainLooper()).post { callback.onResult(result) }
    }
}
