package app.config.service

/** Sign-in service policies; the id names the policy and the account it acts on. */
enum class PolicyType(private val policy: String) {
    PROFILE_EDIT("B2C_1A_ProfileEdit");

    fun buildPolicyId(accountId: String?): String = if (accountId.isNullOrEmpty()) policy else "${policy}_$accountId"
}
