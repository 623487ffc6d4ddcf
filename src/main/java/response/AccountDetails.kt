package response

/**
 * The accounts a registration or lookup validation found, with the profile facts sent alongside.
 */
data class AccountDetails(
    val accounts: List<AccountLookupResult>,
    val accountTypes: List<String>,
    val isEBill: Boolean,
    val isMultipleCustomers: Boolean,
    val customerName: String?
)
