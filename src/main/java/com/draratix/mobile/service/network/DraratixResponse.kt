/*
 * Wraps a payload of any type T together with the success flag and optional meta of a response.
 */
package com.draratix.mobile.service.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraratixResponse<T>(
    @field:Json(name = "success") val isSuccess: Boolean,
    @field:Json(name = "meta") val meta: Meta?,
    @field:Json(name = "data") val data: T?,
)
