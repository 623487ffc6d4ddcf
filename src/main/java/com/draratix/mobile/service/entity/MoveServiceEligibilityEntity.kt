/*
 * Holds move eligibility data read from JSON: a required seamlessflag string and an optional
 * nested payload. That payload's StartServiceResultForSecondStep object carries order and package
 * identifiers plus three boolean flags.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * seamlessFlag has no default and must be non-null, while queryStartPayload defaults to null.
 */
@JsonClass(generateAdapter = true)
data class MoveServiceEligibilityEntity(
    @field:Json(name = "seamlessflag")
    val seamlessFlag: String,

    @field:Json(name = "queryStartPayload")
    val queryStartPayload: QueryStartPayload? = null
) {
    @JsonClass(generateAdapter = true)
    data class QueryStartPayload(
        @field:Json(name = "StartServiceResultForSecondStep")
        val moveInfo: MoveInfo,

        @field:Json(name = "Noun")
        val noun: String?
    ) {
        /**
         * The three booleans declare false as their default; packageID is non-null with no
         * default.
         */
        @JsonClass(generateAdapter = true)
        data class MoveInfo(
            @field:Json(name = "ServiceOrderID")
            val serviceOrderID: String?,

            @field:Json(name = "PackageID")
            val packageID: String,

            @field:Json(name = "RCDCapable")
            val rcdCapable: Boolean = false,

            @field:Json(name = "ServiceOff")
            val serviceOff: Boolean = false,

            @field:Json(name = "AppointmentRequired")
            val appointmentRequired: Boolean = false
        )
    }
}
