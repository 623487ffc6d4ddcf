/*
 * Models an authentication result: tokens, lifetimes in milliseconds, error details and account
 * and MFA status flags, plus three flags derived from strings.
 */
package response

import app.config.service.CustomerType

data class AuthenticationToken(
    val token: String? = null,
    val refreshToken: String? = null,
    val expiresIn: Long = 1800000L, // Default 30 min
    val refreshTokenExpiresIn: Long = 7776000000L, // Default 90 days
    val refreshTokenIssuedAt: Long = 0L,
    val tokenType: String = "Bearer",
    val refreshTokenStatus: String = "approved",
    val error: String? = null,
    val errorCode: String? = null,
    val errorDescription: String = "",
    val isTempPassword: Boolean = false,
    val isInactive: Boolean = false,
    val isPrimary: Boolean = false,
    val isPasswordLocked: Boolean = false,
    val isExpired: Boolean = false,
    val customerNumber: String = "",
    val accountType: CustomerType? = null,
    val isMfaJustEnabled: Boolean = false,
    val isMfaEnabled: Boolean = false,
    val mfaSignupSelection: String? = null,
    val profileEditActionTaken: String? = null
) {
    /**
     * Body properties are left out of equals, hashCode, toString and copy's parameters; matching
     * is case-sensitive, so "bypass" yields false.
     */
    val isBypass: Boolean = mfaSignupSelection == "Bypass"
    val isRemind: Boolean = mfaSignupSelection == "Remind"
    /**
     * Case-insensitive, so "passwordupdate" counts; a null action yields false rather than null.
     */
    val isPasswordUpdate: Boolean =
        profileEditActionTaken?.equals("PasswordUpdate", ignoreCase = true) ?: false
}
