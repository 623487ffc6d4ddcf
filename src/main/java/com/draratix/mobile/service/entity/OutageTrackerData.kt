package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only isOutageValid is required and non-null. Every other field may be absent or null in the
 * JSON. None of the fields has a default, so the generated adapter calls the constructor directly.
 */
@JsonClass(generateAdapter = true)
data class OutageTrackerData(

    @Json(name="isOutageValid") val isOutageValid: Boolean,
    @Json(name="isMultipleOutage") val isMultipleOutage: Boolean?,
    @Json(name="outageID" ) val outageID: String?,
    @Json(name="switchPlanID" ) val switchPlanID: String?,
    @Json(name="accountID" ) val accountID: String?,
    @Json(name="trackerStatus" ) val trackerStatus: String?,
    @Json(name="lastUpdated" ) val lastUpdated: String?,
    @Json(name="etr" ) val etr: String?,
    @Json(name="etrType" ) val etrType: String?,
    @Json(name="etrOverrideOn" ) val etrOverrideOn: String?,
    @Json(name="stormMode" ) val stormMode: String?,
    @Json(name="meterStatus" ) val meterStatus: String?,
    @Json(name="cause" ) val cause: String?,
    @Json(name="customersOutOnOutage" ) val customersOutOnOutage: String?,
    @Json(name="outageSummary" ) val outageSummary: String?,
    @Json(name="eventSet" ) val eventSet: List<EventSet>?,
    @Json(name="isCrewLeftSite") val isCrewLeftSite: Boolean?,
    @Json(name="isCrewDiverted") val isCrewDiverted: Boolean?,
    @Json(name="isCrewExtDamage") val isCrewExtDamage: Boolean?,
    @Json(name="isSafetyHazard") val isSafetyHazard: Boolean?,
    @Json(name="isPartialRestoration") val isPartialRestoration: Boolean?


)
