/*
 * Pairs a required premiseID with a suiteNumber that defaults to an empty string when the JSON
 * omits it.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AptNoData(
    @Json(name = "premiseID")
    val premiseID:String,
    @Json(name = "suiteNumber")
    val suiteNumber:String=""
) {

}
