/*
 * Energy tip whose title defaults when absent; image and shortBody are nullable but have no
 * defaults.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnergyTipEntity(
    @Json(name = "title")
    val title: String = "",
    @Json(name = "image")
    val image: String?,
    @Json(name = "shortBody")
    val shortBody: String?,
)
