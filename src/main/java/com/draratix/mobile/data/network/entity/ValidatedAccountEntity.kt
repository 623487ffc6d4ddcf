/*
 * Holds an account validation response: the matched accounts, the account type names, the ebill
 * and multipleCustomers flags and the customer name. Every property except customerName has a
 * default.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ValidatedAccountEntity(
  @field:Json(name = "accounts")
  public val accounts: List<Account> = emptyList(),
  @field:Json(name = "type")
  public val accountTypes: List<String> = emptyList(),
  @field:Json(name = "ebill")
  public val isEBill: Boolean = false,
  @field:Json(name = "multipleCustomers")
  public val isMultipleCustomers: Boolean = false,
  @field:Json(name = "customerName")
  public val customerName: String?,
) {
  /**
   * One account entry; all six fields are nullable and none of them has a default value.
   */
  @JsonClass(generateAdapter = true)
  public data class Account(
    @Json(name = "auid")
    public val auid: String?,
    @Json(name = "customerID")
    public val customerNumber: String?,
    @Json(name = "accountNumber")
    public val accountNumber: String?,
    @Json(name = "fullAccountNumber")
    public val fullAccountNumber: String?,
    @Json(name = "street")
    public val street: String?,
    @Json(name = "unit")
    public val unit: String?,
  )
}
