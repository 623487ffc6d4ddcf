package service

import app.accessibility.AccessibilityText
import app.config.AppConfig
import app.config.service.Brand
import app.config.service.ServiceConfig
import app.network.api.ApiResponseCallAdapterFactory
import app.network.api.DraratixApi
import com.draratix.mobile.service.ForceToBooleanJsonAdapter
import com.draratix.mobile.service.IsoDateJsonAdapter
import com.draratix.mobile.service.OpCoJsonAdapter
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Fetches the server's feature switches (config/features) and hands them to the callback. */
class ConfigService {
    private val api: DraratixApi get() = callbackApi()

    /** The build's configuration as the home cards read it (its brand). */
    class Config(val brand: Brand)

    fun getConfig(): Config = Config(AppConfig.brand)

    fun fetchConfig(callback: AccessibilityText) {
        api.getFeatureFlags(AppConfig.OPCO.opco).enqueue { response, error -> callback.onResult(response?.data?.android, error) }
    }
}

/** The callback-era API on the current environment's base URL, for callers that the Application's network layer doesn't reach. */
fun callbackApi(): DraratixApi {
    val moshi = Moshi.Builder().add(IsoDateJsonAdapter()).add(OpCoJsonAdapter()).add(ForceToBooleanJsonAdapter()).build()
    return Retrofit.Builder().baseUrl(ServiceConfig.getBaseUrl(ServiceConfig.currentEnvironment))
        .addCallAdapterFactory(ApiResponseCallAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build().create(DraratixApi::class.java)
}
