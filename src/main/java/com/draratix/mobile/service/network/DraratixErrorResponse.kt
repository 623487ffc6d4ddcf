package com.draratix.mobile.service.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Error body with the same success and meta fields as DraratixResponse, without data.
 */
@JsonClass(generateAdapter = true)
data class DraratixErrorResponse(
    @field:Json(name = "success") val isSuccess: Boolean,
    @field:Json(name = "meta") val meta: Meta?,
)
