/*
 * Models a JSON object with a required accounts list, a usernames list that may be null, and an
 * isMultiple flag that defaults to false.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePinEntity(
    @Json(name = "accounts")
    val userAccounts: List<UserAccountDetails>,
    @Json(name = "usernames")
    val flowResult: List<FlowResultItems>?,
    @Json(name = "isMultiple")
    val isMultiple: Boolean = false

) {
    /**
     * Each field is nullable and has no default, so every one must be passed when the class is
     * built.
     */
    @JsonClass(generateAdapter = true)
    data class UserAccountDetails(
        @Json(name = "account_number")
        val accountNumber:String?,
        @Json(name = "street")
        val street: String?,
        @Json(name = "unit")
        val unit: String?
    )
    @JsonClass(generateAdapter = true)
    data class FlowResultItems(
        @Json(name = "email")
        val email: String?
    )
}
