/*
 * Holds the single language value Moshi maps to and from the "language" key.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertLanguageEntity(
    @field:Json(name = "language") val language: String
)
