package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so an empty JSON object still deserializes.
 */
@JsonClass(generateAdapter = true)
class HomeProfileEntity(
    @field:Json(name = "heatType")
    val heatType: String? = null,
    @field:Json(name = "dwellingType")
    val dwellingType: String? = null,
    @field:Json(name = "squareFeet")
    val squareFeet: Int? = null,
    @field:Json(name = "numberOfAdults")
    val numberOfAdults: Int? = null,
    @field:Json(name = "numberOfChildren")
    val numberOfChildren: Int? = null,
)
