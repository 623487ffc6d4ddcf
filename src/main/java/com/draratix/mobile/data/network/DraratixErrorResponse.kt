/*
 * Error body shape for the API: a required success flag and an optional meta block.
 */
package com.draratix.mobile.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraratixErrorResponse(
        @Json(name="success") val isSuccess: Boolean,
        @Json(name="meta") val meta: Meta?
)
