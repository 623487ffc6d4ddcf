/*
 * Decodes the middle segment of a dot-separated token into a model of profile and MFA status
 * claims. ProfileStatusTokenParser splits the token, Base64-decodes its second segment as URL-safe
 * UTF-8 text and passes that JSON to Moshi. Through the @JsonClass annotation, Moshi resolves
 * ProfileStatusEntityJsonAdapter for the entity and the nested item's adapter for each status
 * entry.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * nbf, exp and iat are non-null Longs, so JSON lacking any of them is rejected; status is the only
 * property with a default.
 */
@JsonClass(generateAdapter = true)
data class ProfileStatusEntity(
    @Json(name = "jti")val jwtId: String?,
    @Json(name = "iss")val issuer: String?,
    @Json(name = "aud")val audience: String?,
    @Json(name = "sub")val subject: String?,
    @Json(name = "nbf")val notValidBefore: Long,
    @Json(name = "exp")val expiration: Long,
    @Json(name = "iat")val issuedAt: Long,
    @Json(name = "application_name")val applicationName: String?,
    @Json(name = "developer_email")val developerEmail: String?,
    @Json(name = "client_id")val clientId: String?,
    @Json(name = "access_token")val accessToken: String?,
    @Json(name = "id")val customerId: String?,
    @Json(name = "opco")val opco: String?,
    @Json(name = "type")val profileType: String?,
    @Json(name = "user")val username: String?,
    @Json(name = "email")val email: String?,
    @Json(name = "status")val statuses: List<ProfileStatusEntityItem> = listOf(),
    @Json(name = "isMfaJustEnabled")val isMfaJustEnabled: Boolean?,
    @Json(name = "isMfaEnabled")val isMfaEnabled: Boolean?,
    @Json(name = "mfaSignupSelection")val mfaSignupSelection: String?,
    @Json(name = "profileEditActionTaken")val profileEditActionTaken: String?,
    @Json(name = "profileEditActionTakenData")val profileEditActionTakenData: String?,
    @Json(name = "destinationRadio")val destinationRadio: String?,
    @Json(name = "extension_type")val extensionType: String?
) {

    /**
     * value is typed Any? so an entry can carry any JSON shape.
     */
    @JsonClass(generateAdapter = true)
    data class ProfileStatusEntityItem(
        @Json(name = "name")val name: String = "",
        @Json(name = "value")val value: Any?,
        @Json(name = "dateTime")val dateTime: String?,
        @Json(name = "reason")val reason: String?
    )

    object ProfileStatusTokenParser {
        /**
         * A null token yields null without parsing. With no dot, the index test fails and the
         * empty fallback is decoded instead of parts[1].
         */
        fun parse(token: String?): ProfileStatusEntity? =
            token?.split(".")?.let { parts ->
                val profileToken = String(android.util.Base64.decode(if (1 <= parts.lastIndex) parts[1] else "", android.util.Base64.URL_SAFE), Charsets.UTF_8)
                // Malformed Base64 or JSON surfaces as an exception from decode or fromJson, not
                // as a null result.
                com.squareup.moshi.Moshi.Builder().build().adapter(ProfileStatusEntity::class.java).fromJson(profileToken)
            }
    }
}
