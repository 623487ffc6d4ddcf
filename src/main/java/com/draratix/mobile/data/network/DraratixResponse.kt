package com.draratix.mobile.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The data payload is generic and may be absent or null; only success is required.
 */
@JsonClass(generateAdapter = true)
data class DraratixResponse<T>(
        @Json(name="success") val isSuccess: Boolean,
        @Json(name="meta") val meta: Meta?,
        @Json(name="data") val data: T?
)
