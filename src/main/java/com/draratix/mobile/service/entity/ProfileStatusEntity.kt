/*
 * Holds the claims decoded from a JSON Web Token profile payload and parses one from a raw token.
 * The parser base64url-decodes the second dot-separated segment as UTF-8 and hands the text to the
 * application's shared Moshi instance. That instance maps the claim names below onto these fields.
 */
package com.draratix.mobile.service.entity

import android.util.Base64

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.nio.charset.Charset

/**
 * nbf, exp and iat are the standard JWT times. They are non-null Longs with no default, so a
 * payload that lacks any of them fails to parse. A missing status key yields an empty list.
 */
@JsonClass(generateAdapter = true)
data class ProfileStatusEntity(
	@field:Json(name = "jti") val jwtId: String?,
	@field:Json(name = "iss") val issuer: String?,
	@field:Json(name = "aud") val audience: String?,
	@field:Json(name = "sub") val subject: String?,
	@field:Json(name = "nbf") val notValidBefore: Long,
	@field:Json(name = "exp") val expiration: Long,
	@field:Json(name = "iat") val issuedAt: Long,
	@field:Json(name = "application_name") val applicationName: String?,
	@field:Json(name = "developer_email") val developerEmail: String?,
	@field:Json(name = "client_id") val clientId: String?,
	@field:Json(name = "access_token") val accessToken: String?,
	@field:Json(name = "id") val customerId: String?,
	@field:Json(name = "opco") val opco: String?,
	@field:Json(name = "type") val profileType: String?,
	@field:Json(name = "user") val username: String?,
	@field:Json(name = "email") val email: String?,
	@field:Json(name = "status") val statuses: List<ProfileStatusEntityItem> = listOf(),
	@field:Json(name = "isMfaJustEnabled") val isMfaJustEnabled: Boolean?,
	@field:Json(name = "isMfaEnabled") val isMfaEnabled: Boolean?,
	@field:Json(name = "mfaSignupSelection") val mfaSignupSelection: String?,
	@field:Json(name = "profileEditActionTaken") @JvmField val profileEditActionTaken: String?,
	@field:Json(name = "profileEditActionTakenData") val profileEditActionTakenData: String?,
	@field:Json(name = "destinationRadio") val destinationRadio: String?,
	@field:Json(name = "extension_type") val extensionType: String?
) {

	/**
	 * value is typed Any?, so Moshi keeps whatever JSON shape arrives, such as a string, number,
	 * map or list.
	 */
	@JsonClass(generateAdapter = true)
	data class ProfileStatusEntityItem(
		@field:Json(name = "name") val name: String = "",
		@field:Json(name = "value") val value: Any?,
		@field:Json(name = "dateTime") val dateTime: String?,
		@field:Json(name = "reason") val reason: String?
	)

	/**
	 * A null token yields null. A token with fewer than two segments decodes an empty input
	 * instead of indexing past the end of the list.
	 */
	object ProfileStatusTokenParser {
		// Decodes the payload part of the token without verifying it
		@JvmStatic fun parse(token: String?): ProfileStatusEntity? =
			token?.split(".")?.let { parts ->
				val profileToken = String(Base64.decode(if (1 <= parts.lastIndex) parts[1] else "", Base64.URL_SAFE), Charset.forName("UTF-8"))
				com.draratix.mobile.DraratixMobileApplication.INSTANCE.networkManager.moshi.adapter(ProfileStatusEntity::class.java).fromJson(profileToken)
			}

	}
}
