/*
 * Declares one Retrofit call that posts form fields to an Azure AD B2C tenant's OAuth 2.0 v2.0
 * token endpoint and yields a TokenEntity.
 */
package app.network.api

import com.draratix.mobile.service.entity.TokenEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface TokenService {

    /**
     * tenantName and b2cPolicy fill the path segments, and each entry of body is sent as one
     * url-encoded form field.
     */
    @FormUrlEncoded
    @POST("/{tenantName}.onmicrosoft.com/{b2cPolicy}/oauth2/v2.0/token")
    fun requestToken(
            @Path("tenantName") tenantName: String,
            @Path("b2cPolicy") b2cPolicy: String,
            @FieldMap body: Map<String, String>): ServiceCall<TokenEntity>
}
