/*
 * Holds the code, description and context strings of a response's meta, each with a default when
 * omitted.
 */
package com.draratix.mobile.service.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    @field:Json(name = "code") val code: String? = null,
    @field:Json(name = "description") val description: String? = null,
    @field:Json(name = "context") val context: String = "",
)
