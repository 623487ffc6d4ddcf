/*
 * Maps JSON key "SERInfo" to serInfo, whose eventResults list defaults to empty when its key is
 * absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class wrapping program-related information
 */
@JsonClass(generateAdapter = true)
data class ProgramEntity(
    @field:Json(name = "SERInfo")
    val serInfo: SERInfo
) {

    @JsonClass(generateAdapter = true)
    data class SERInfo(
        @field:Json(name = "eventResults")
        val eventResults: List<SEREventEntity> = emptyList()
    )

}
