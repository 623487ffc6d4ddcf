/*
 * Wraps one nullable Boolean read from the isValidZipCode JSON key.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZipEntity(@Json(name = "isValidZipCode") val isValidZipCode: Boolean?)
