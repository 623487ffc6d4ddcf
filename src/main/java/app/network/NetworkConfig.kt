package app.network

import app.config.service.ServiceConfig
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient

/**
 * The application's network settings: the API base URL (from ServiceConfig's server setting;
 * NetworkManager rebuilds its services when it changes) and the shared OkHttp client.
 */
class NetworkConfig(val client: OkHttpClient) {
    val baseUrl = MutableStateFlow(ServiceConfig.getBaseUrl(ServiceConfig.currentEnvironment))
}
