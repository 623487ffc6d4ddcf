package com.draratix.mobile.service.entity

import h9.Json
import h9.JsonClass

/**
 * suiteNumber defaults to an empty string when absent, which is why the adapter tracks it with a
 * mask bit.
 */
@JsonClass(generateAdapter = true)
data class AptNoData(
    @Json(name = "premiseID")
    val premiseID:String,
    @Json(name = "suiteNumber")
    val suiteNumber:String=""
) {

}
