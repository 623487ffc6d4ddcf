/*
 * Models a JSON object that holds android.minVersion; a missing android object becomes Android(),
 * whose missing minVersion becomes "0.0.0".
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinimumVersionEntity(
    @Json(name = "android")
    val android: Android? = Android()
) {

    @JsonClass(generateAdapter = true)
    data class Android(
        @Json(name = "minVersion")
        val minVersion: String? = "0.0.0"
    )
}
