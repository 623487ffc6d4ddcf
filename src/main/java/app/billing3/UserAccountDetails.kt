/*
 * Immutable account number with street and unit, all optional.
 */
package app.billing3

data class UserAccountDetails(
    val accountNumber: String?,
    val street: String?,
    val unit: String?
)
