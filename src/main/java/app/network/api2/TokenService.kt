/*
 * Requests an OAuth 2.0 token by posting form-encoded fields and returns TokenEntity directly,
 * without a wrapper.
 */
package app.network.api2

import com.draratix.mobile.data.network.entity.TokenEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Path
import retrofit2.http.POST

interface TokenService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @FormUrlEncoded
    @POST("/{tenantName}.onmicrosoft.com/{b2cPolicy}/oauth2/v2.0/token")
    suspend fun fetchToken(
        @Path("tenantName") tenantName: String,
        @Path("b2cPolicy") b2cPolicy: String,
        @FieldMap body: Map<String, String>
    ): TokenEntity
}
