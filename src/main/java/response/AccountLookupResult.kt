/*
 * Holds one account lookup result: identifying strings, three optional details and an e-bill
 * eligibility flag.
 */
package response

data class AccountLookupResult(
    val aUID: String,
    val customerNumber: String,
    val accountNumber: String,
    val streetNumber: String,
    val unitNumber: String,
    val accountType: String?,
    val unmaskedAccountNumber: String?,
    val customerName: String?,
    val ebillEligible: Boolean
)
