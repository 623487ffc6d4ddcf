/*
 * Data classes for a JSON payload and its nested account object, each with a generated Moshi
 * adapter and a hand-written toString. The LocalDate and Date properties need adapters registered
 * on the Moshi instance, since Moshi has none built in for them.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.util.Date

/**
 * Nullable strings default to the empty string, so a missing key yields an empty string while the
 * type still admits null; the Int fields default to 0.
 */
@JsonClass(generateAdapter = true)
data class BillForecastEntity(
    @Json(name = "errorMessage")
    val errorMessage: String? = "",
    @Json(name = "billingStartDate")
    val billingStartDate: LocalDate? = null,
    @Json(name = "billingEndDate")
    val billingEndDate: LocalDate? = null,
    @Json(name = "calculationDate")
    val calculationDate: Date? = null,
    @Json(name = "toDateUsage")
    val toDateUsage: Int = 0,
    @Json(name = "toDateCost")
    val toDateCost: Int = 0,
    @Json(name = "projectedUsage")
    val projectedUsage: Int = 0,
    @Json(name = "projectedCost")
    val projectedCost: Int = 0,
    @Json(name = "baselineUsage")
    val baselineUsage: Int = 0,
    @Json(name = "baselineCost")
    val baselineCost: Int = 0,
    @Json(name = "currencySymbol")
    val currencySymbol: String? = "",
    @Json(name = "utilityAccountDTO")
    val utilityAccountDTO: UtilityAccountEntity? = null,
) {
    /**
     * Prints the nested object under the label utilityAccount rather than its property name
     * utilityAccountDTO.
     */
    override fun toString(): String =
        "BillForecastEntity(errorMessage=$errorMessage, billingStartDate=$billingStartDate," +
            " billingEndDate=$billingEndDate, calculationDate=$calculationDate, toDateUsage=$toDateUsage," +
            " toDateCost=$toDateCost, projectedUsage=$projectedUsage, projectedCost=$projectedCost," +
            " baselineUsage=$baselineUsage, baselineCost=$baselineCost," +
            " currencySymbol=$currencySymbol, utilityAccount=$utilityAccountDTO)"

    /**
     * Every property is a nullable string that defaults to the empty string.
     */
    @JsonClass(generateAdapter = true)
    data class UtilityAccountEntity(
        @Json(name = "id")
        val accountId: String? = "",
        @Json(name = "utilityAccountId")
        val utilityAccountId: String? = "",
        @Json(name = "utilityAccountId2")
        val utilityAccountId2: String? = "",
        @Json(name = "meterType")
        val meterType: String? = "",
        @Json(name = "meterUnit")
        val meterUnit: String? = "",
    ) {
        /**
         * Prints accountId under the label id, the JSON key it is read from.
         */
        override fun toString(): String =
            "UtilityAccountEntity(id=$accountId, utilityAccountId=$utilityAccountId," +
                " utilityAccountId2=$utilityAccountId2, meterType=$meterType, meterUnit=$meterUnit)"
    }
}
