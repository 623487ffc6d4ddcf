/*
 * Data carried for single sign-on: a POST URL, relay states, a SAML response and user identifiers,
 * all nullable strings. Only relayStatePESC has a default, so the other properties must be passed
 * to the constructor.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SSOEntity(
    @Json(name = "ssoPostURL") val ssoPostURL: String?,
    @Json(name = "relayState") val relayState: String?,
    @Json(name = "relayStatePESC") val relayStatePESC: String? = null,
    @Json(name = "utilityCustomerId") val utilityCustomerId: String?,
    @Json(name = "samlResponse") val samlResponse: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "nonResHost") val commercialHost: String?,
    @Json(name = "nonResJSPath") val commercialJSPath: String?,
)
