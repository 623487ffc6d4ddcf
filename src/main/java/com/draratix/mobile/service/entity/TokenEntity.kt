/*
 * Holds token fields read from JSON under snake_case keys, and every property has a default. Keys
 * missing from the input take these defaults through the defaults constructor that
 * TokenEntityJsonAdapter calls. A non-null property given an explicit JSON null is rejected rather
 * than defaulted.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenEntity(
    @Json(name = "token")
    val token: String? = null,
    @Json(name = "access_token")
    val access_token: String? = null,
    @Json(name = "refresh_token")
    val refreshToken: String? = null,
    @Json(name = "expires_in")
    val expiresIn: Long = 1800000,
    @Json(name = "refresh_token_expires_in")
    val refreshTokenExpiresIn: Long = 7776000000L,
    @Json(name = "refresh_token_issued_at")
    val refreshTokenIssuedAt: Long = 0L,
    @Json(name = "token_type")
    val tokenType: String = "Bearer",
    @Json(name = "refresh_token_status")
    val refreshTokenStatus: String = "approved",
    @Json(name = "error")
    val error: String? = null,
    @Json(name = "error_code")
    val errorCode: String? = null,
    @Json(name = "error_description")
    val errorDescription: String = "",
)
