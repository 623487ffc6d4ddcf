package networkstack

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

/** The SDK's upload client: VideoApi on [baseUrl], answers read with kotlinx.serialization. */
class NetworkStack(baseUrl: String, client: OkHttpClient = OkHttpClient(), val context: CoroutineContext = Dispatchers.IO) {
    val api: VideoApi = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(JsonConverter).build().create(VideoApi::class.java)

    private object JsonConverter : Converter.Factory() {
        private val json = Json { ignoreUnknownKeys = true }
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            val serializer = serializer(type)
            return Converter<ResponseBody, Any?> { body -> json.decodeFromString(serializer, body.string()) }
        }
    }

    object ConnectionType {
        @JvmStatic
        fun getConnectionType(context: Context): String {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            @Suppress("DEPRECATION")
            return manager?.activeNetworkInfo?.typeName ?: "none"
        }
    }
}
