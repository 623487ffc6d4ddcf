package app.settings

import app.prefs.PreferenceRepository
import java.util.Date

class SessionCache(val preferenceRepository: PreferenceRepository) {
    var cachedToken: String? = null
    var cachedRefreshToken: String? = preferenceRepository.getRefreshToken()
    var tokenExpiryTime: Long = preferenceRepository.getTokenExpiry()
    var refreshExpiryTime: Long = preferenceRepository.getRefreshExpiry()

    //Account-related data
    var cachedFlags: Map<String, AccountDetails> = mapOf()

    /**
     * An in-memory token is returned only before its expiry; otherwise the stored expiry decides
     * whether the stored token is reloaded or cleared.
     */
    fun getToken(): String? {
        // If in memory cache exists and is not yet expired in memory, return it
        if (cachedToken != null && tokenExpiryTime > System.currentTimeMillis()) {
            return cachedToken
        }

        if (System.currentTimeMillis() > preferenceRepository.getTokenExpiry()) {
            cachedToken = null
            preferenceRepository.setToken(null)
            // Passing zero sets the expiry to the current time, so the token already counts as
            // expired.
            setTokenExpiry(0)
        } else {
            cachedToken = preferenceRepository.getToken()
        }

        return cachedToken
    }

    @Synchronized
    fun getFlag(): AccountDetails? {
        return cachedFlags[preferenceRepository.getAccountId()]
    }

    /** The account the session has selected (the stored account id's entry of the account list). */
    fun getCurrentAccount(): AccountDetails? = getFlag()

    fun setFlags(flags: Map<String, AccountDetails>) {
        cachedFlags = flags
        val currentAccountId = preferenceRepository.getAccountId()
        // When flags is empty, the stored account id is left as it is.
        if (currentAccountId.isNullOrBlank() || !flags.keys.contains(preferenceRepository.getAccountId())) {
            // fall back to the first account when the stored id is missing or unknown
            flags.values.firstOrNull()?.let { preferenceRepository.setAccountId(it.id) }
        }
    }

    fun setTokenExpiry(duration: Long) {
        // Duration is in milliseconds from now; for example 3600000 gives an expiry one hour
        // ahead.
        tokenExpiryTime = Date().time + duration
        preferenceRepository.setTokenExpiry(tokenExpiryTime)
    }

    fun setRefreshExpiry(duration: Long) {
        refreshExpiryTime = Date().time + duration
        preferenceRepository.setRefreshExpiry(refreshExpiryTime)
    }
}
