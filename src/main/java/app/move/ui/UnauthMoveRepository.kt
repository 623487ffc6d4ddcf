package app.move.ui

import android.os.Handler
import android.os.Looper
import app.config.AppConfig
import app.config.service.ServiceConfig
import app.network.api.ApiResponseCallAdapterFactory
import app.network.api.DraratixApi
import app.service.ResponseCallback
import com.draratix.mobile.service.ForceToBooleanJsonAdapter
import com.draratix.mobile.service.IsoDateJsonAdapter
import com.draratix.mobile.service.OpCoJsonAdapter
import com.squareup.moshi.Moshi
import com.google.android.gms.internal.measurement.B_2
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The guest move's lookups (the callback-era AccountApi/MoveServiceApi members its screens call):
 * accounts by phone and last four digits, then one account's details; results come back on the
 * main looper as B_2(value, error).
 */
class UnauthMoveRepository {
    private val api: DraratixApi by lazy {
        val moshi = Moshi.Builder().add(IsoDateJsonAdapter()).add(OpCoJsonAdapter()).add(ForceToBooleanJsonAdapter()).build()
        Retrofit.Builder().baseUrl(ServiceConfig.getBaseUrl(ServiceConfig.currentEnvironment))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(DraratixApi::class.java)
    }

    fun verifyIdentity(phone: String, identifier: String, unauthenticated: Boolean, callback: ResponseCallback<*>) {
        val body = mapOf<String, Any>("phone" to phone, "identifier" to identifier, "isUnauth" to unauthenticated)
        api.lookupUnauthAccount(AppConfig.OPCO.opco, body).enqueue { response, error ->
            post(callback, B_2(response?.data, error))
        }
    }

    fun lookup(phone: String, accountNumber: String, identifier: String, callback: ResponseCallback<*>) {
        val body = mapOf<String, Any>("phone" to phone, "AccountNumber" to accountNumber, "identifier" to identifier)
        api.getUnauthAccountDetails(AppConfig.OPCO.opco, body).enqueue { response, error ->
            post(callback, B_2(response?.data, error))
        }
    }

    private fun post(callback: ResponseCallback<*>, result: B_2) {
        Handler(Looper.getMainLooper()).post { callback.onResult(result) }
    }
}
