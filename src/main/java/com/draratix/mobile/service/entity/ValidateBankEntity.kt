/*
 * Holds one bank name read from BankName, empty when absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateBankEntity
(

    @Json(name = "BankName")
    val bankName: String = ""

)
