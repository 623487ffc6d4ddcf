package app.prefs

/**
 * Stored session values: tokens, their expiry times (epoch milliseconds) and the selected account.
 */
interface PreferenceRepository {
    fun getToken(): String?
    fun setToken(token: String?)
    fun saveToken(token: String?) = setToken(token)
    fun getRefreshToken(): String?
    fun saveRefreshToken(token: String?)
    fun getTokenExpiry(): Long
    fun setTokenExpiry(time: Long)
    fun getRefreshExpiry(): Long
    fun setRefreshExpiry(time: Long)
    fun getAccountId(): String
    fun setAccountId(accountId: String?)
}
