/*
 * Describes the wallet-list response: a list of WalletItem records plus a session token. Both take
 * their defaults when their key is absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletListEntity(
    @field:Json(name = "WalletItems")val walletItems: List<WalletItem> = arrayListOf(),

    @field:Json(name = "authSessionToken") val authSessionToken: String = ""
) {
    /**
     * Every WalletItem property except itemId has a default for a missing key. itemId is nullable
     * with no default, so it becomes null when absent.
     */
    @JsonClass(generateAdapter = true)
    data class WalletItem(
        @field:Json(name = "walletItemID") val itemId: String?,

        @field:Json(name = "maskedWalletItemAccountNumber") val maskedAccountNumber: String = "",

        @field:Json(name = "nickName") val nickname: String = "",

        @field:Json(name = "paymentCategoryType") val paymentCategoryType: String = "",

        @field:Json(name = "paymentMethodType") val paymentMethodType: String = "",

        @field:Json(name = "bankName") val bankName: String = "",

        @field:Json(name = "expirationDate") val expirationDate: String = "",

        @field:Json(name = "isDefault") val isDefault: Boolean = false
    )
}
