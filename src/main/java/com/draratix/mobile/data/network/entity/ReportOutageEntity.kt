/*
 * Describes the JSON shape of an outage report for Moshi, mapping each Kotlin property to a JSON
 * key. Defaults apply only when a key is absent, not when it holds null.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportOutageEntity(
    @Json(name = "phone") val unformattedPhoneNumber: String? = "",
    @Json(name = "outage_issue") val issue: String = "",
    @Json(name = "auid") val auid: String? = null,
    @Json(name = "ext") val phoneExtension: String? = "",
    @Json(name = "location_id") val premiseId: String? = null,
    @Json(name = "account_number") val accountNumber: String? = null,
    @Json(name = "unusual") val isUnusual: String? = null,
    @Json(name = "unusual_specify") val unusualMessage: String? = null
)
