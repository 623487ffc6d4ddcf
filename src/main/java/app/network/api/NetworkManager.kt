/*
 * Builds and holds the process-wide Retrofit service interfaces. All of them share one OkHttp
 * client, one Moshi instance and the ApiResponse call adapter. The main API uses the base URL of
 * the current environment, while the token service is always pinned to the production base URL and
 * the weather API to a fixed host. A background coroutine watches the service environment and
 * rebuilds the main API and the token service on each emission, so callers should read draratixApi
 * and tokenService at call time rather than keep a reference.
 */
package app.network.api

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.ForceToBooleanJsonAdapter
import com.draratix.mobile.service.IsoDateJsonAdapter
import com.draratix.mobile.service.OpCoJsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Holds the shared Retrofit services; draratixApi and tokenService are replaced when the base URL
 * changes.
 */
object NetworkManager {

    @JvmField
    val moshi: Moshi
    lateinit var draratixApi: DraratixApi
    lateinit var tokenService: TokenService
    @JvmField
    val weatherApi: WeatherApi
    /**
     * This is an alias that returns whatever draratixApi holds at the moment of the read, so it
     * follows environment rebuilds as well.
     */
    val walletApi: DraratixApi
        get() = draratixApi
    /**
     * The URL is recomputed from the current environment on every read, which lets the rebuild in
     * init pick up a changed environment.
     */
    val baseUrl: String
        get() = ServiceConfig.getBaseUrl(ServiceConfig.currentEnvironment)
    /**
     * The client is delegated to the application's network manager, so every Retrofit builder here
     * reuses that same client and its settings.
     */
    val client: OkHttpClient
        get() = DraratixMobileApplication.INSTANCE.networkManager.client

    init {
        // Rebuild the app and token services whenever the base URL changes
        GlobalScope.launch(Dispatchers.IO) {
            DraratixMobileApplication.INSTANCE.networkManager.serviceEnvironment.collectLatest {
                draratixApi = Retrofit.Builder().apply {
                    baseUrl(baseUrl)
                    client(client)
                    addCallAdapterFactory(ApiResponseCallAdapterFactory())
                    addConverterFactory(MoshiConverterFactory.create(moshi))
                }.build().create(DraratixApi::class.java)

                tokenService = Retrofit.Builder().apply {
                    // Token calls stay on production even when the main API is rebuilt for another
                    // environment.
                    baseUrl(ServiceConfig.getBaseUrl(ServiceEnvironment.PRODUCTION))
                    client(client)
                    addCallAdapterFactory(ApiResponseCallAdapterFactory())
                    addConverterFactory(MoshiConverterFactory.create(moshi))
                }.build().create(TokenService::class.java)
            }
        }

        moshi = Moshi.Builder().add(IsoDateJsonAdapter())
            .add(OpCoJsonAdapter())
            .add(ForceToBooleanJsonAdapter())
            .build()

        draratixApi = Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(client)
            addCallAdapterFactory(ApiResponseCallAdapterFactory())
            addConverterFactory(MoshiConverterFactory.create(moshi))
        }.build().create(DraratixApi::class.java)

        val retrofit = Retrofit.Builder().apply {
            baseUrl(ServiceConfig.getBaseUrl(ServiceEnvironment.PRODUCTION))
            client(client)
            addCallAdapterFactory(ApiResponseCallAdapterFactory())
            addConverterFactory(MoshiConverterFactory.create(moshi))
        }.build()

        tokenService = retrofit.create(TokenService::class.java)

        weatherApi = Retrofit.Builder().run {
            baseUrl("https://api.weather.gov")
            client(client)
            addCallAdapterFactory(ApiResponseCallAdapterFactory())
            addConverterFactory(MoshiConverterFactory.create(moshi))
        }.build().create(WeatherApi::class.java)
    }

    /**
     * Clears the stored token, the refresh token and the expiry (reset to 0), then clears the
     * session manager's session and user data. The Retrofit services themselves are left as they
     * are.
     */
    fun clearSession() {
        DraratixMobileApplication.INSTANCE.preferenceRepository.saveToken(null)
        DraratixMobileApplication.INSTANCE.preferenceRepository.saveRefreshToken(null)
        DraratixMobileApplication.INSTANCE.preferenceRepository.setTokenExpiry(0L)
        DraratixMobileApplication.Services.sessionManager.clear()
        DraratixMobileApplication.Services.sessionManager.clearUserData()

    }

    /**
     * Checks the network type to ensure we have an active network type
     */
    fun isNetworkAvailable(): Boolean {
        // If no ConnectivityManager can be obtained, the check reports connected. If the active
        // network has no capabilities object, for example because there is no active network, it
        // reports not connected.
        val c = ContextCompat.getSystemService(DraratixMobileApplication.INSTANCE, ConnectivityManager::class.java)
            ?: return true
        val activeNetwork: NetworkCapabilities = c.getNetworkCapabilities(c.activeNetwork) ?: return false
        // Only the Wi-Fi, cellular, Ethernet and Bluetooth transports count, and a network
        // offering only some other transport returns false.
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    }
}
