/*
 * Describes a bill comparison: units and a currency symbol, a list of per-cause cost changes, and
 * two nullable usage periods. The reference and compared periods have no defaults.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CompareBillEntity(
    @Json(name = "meterUnit")
    val meterUnit: String = "",
    @Json(name = "currencySymbol")
    val currencySymbol: String = "",
    @Json(name = "temperatureUnit")
    val temperatureUnit: String = "",
    @Json(name = "analysisResults")
    val analysisResults: List<AnalysisResult> = emptyList(),
    @Json(name = "reference")
    val reference: Usage?,
    @Json(name = "compared")
    val compared: Usage?
) {

    /**
     * Maps the JSON keys analysisName and costDifferenceExplained to type and change, so JSON and
     * Kotlin names differ.
     */
    @JsonClass(generateAdapter = true)
    data class AnalysisResult(
        @Json(name = "analysisName")
        val type: String = "",
        @Json(name = "costDifferenceExplained")
        val change: Double = 0.0
    )

    /**
     * Holds one billing period's charges, usage, dates, average temperature and rate plan; only
     * the two dates lack defaults.
     */
    @JsonClass(generateAdapter = true)
    data class Usage(
        @Json(name = "charges")
        val charges: Double = 0.0,
        @Json(name = "usage")
        val usage: Double = 0.0,
        @Json(name = "startDate")
        val startDate: Date?,
        @Json(name = "endDate")
        val endDate: Date?,
        @Json(name = "averageTemperature")
        val averageTemperature: Double = 0.0,
        @Json(name = "ratePlan")
        val ratePlan: String = ""
    )
}
