/*
 * Wraps the authentication-related remote calls (token exchange, feature flags, maintenance status
 * and minimum version) and turns their network entities into response models. Each method runs its
 * request through ApiCallHelper.call on the injected dispatcher and passes GenericError and
 * Loading through unchanged, mapping only Success. A null success body becomes Success(null). The
 * token exchange also has side effects when the server returns no error code: it saves the
 * session, reloads accounts and stores the customer ID. It then derives the profile status flags
 * from the JWT payload or from the error code.
 */
package app.repository

import android.util.Base64
import app.config.AppConfig
import app.config.service.CustomerType
import app.config.service.ServiceConfig
import app.network.ApiCallHelper
import app.network.NetworkManager
import app.network.result.Result
import app.settings.SessionCache
import com.draratix.mobile.DraratixMobileApplication
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import com.draratix.mobile.data.network.entity.ProfileStatusEntity
import com.squareup.moshi.Moshi
import java.nio.charset.Charset
import java.util.Locale
import response.AuthenticationToken
import response.FeatureFlags
import response.MaintenanceResponse
import response.VersionResponse

/**
 * defaultDispatcher is the dispatcher every request here runs on, and networkManager supplies both
 * the API client and the session store the token exchange writes to.
 */
class AuthenticationRepositoryImpl constructor(
    private val defaultDispatcher: DispatcherProvider,
    private val networkManager: NetworkManager,
    userManager: SessionCache
) {
    /**
     * Performs an authorization-code grant that carries a PKCE verifier, so codeVerifier must be
     * the verifier matching the challenge used when code was obtained.
     */
    suspend fun exchangeCodeForToken(code: String, codeVerifier: String): Result<AuthenticationToken?> {
        val clientId = ServiceConfig.getClientId(networkManager.environment)
        // The client ID is appended as a scope after the standard ones, so client "abc" gives
        // "openid offline_access abc".
        val scopes = "openid offline_access $clientId"
        val tokenEntityResult = ApiCallHelper.call(defaultDispatcher) {
            networkManager.draratixApi().exchangeTokenForCode(
                mapOf(
                    "grant_type" to "authorization_code",
                    "scope" to scopes,
                    "client_id" to clientId,
                    "code" to code,
                    "code_verifier" to codeVerifier,
                    "redirect_uri" to "msauth.com.example.utility"
                )
            )
        }
        // Only a Success is reshaped; errors keep their original error object and Loading is
        // returned as is.
        return when (tokenEntityResult) {
            is Result.GenericError -> Result.GenericError(tokenEntityResult.error)
            Result.Loading -> Result.Loading
            is Result.Success -> {
                val tokenEntity = tokenEntityResult.value
                // The signed-in calls read the token from the session the network manager keeps.
                // A new session loads its own customer's accounts, not the list an earlier sign-in left cached.
                if (tokenEntity?.errorCode == null) tokenEntity?.let { networkManager.saveSession(it); DraratixMobileApplication.Services.serviceFactory.initAccounts() }
                // A null token entity still counts as success and yields Success(null); the
                // session save above is skipped in that case too.
                Result.Success(if(tokenEntity != null) {
                    // The token field is preferred, and access_token is used only when token is
                    // null.
                    val accessToken = tokenEntity.token ?: tokenEntity.access_token
                    var tempPassword : Boolean
                    var primary : Boolean
                    var inactive : Boolean
                    var isLockedPassword : Boolean
                    var isExpiredPassword : Boolean
                    // The profile status claims are read from the JWT payload (second segment).
                    val userProfileEntity: ProfileStatusEntity? = if(accessToken != null) {
                        // Splitting on dots gives header, payload and signature. A token with no
                        // dot falls back to an empty segment instead of failing on the missing
                        // index.
                        val token = accessToken.split(".")
                        Moshi.Builder().build().adapter(ProfileStatusEntity::class.java).fromJson(String(Base64.decode(token.getOrElse(1) {""}, Base64.URL_SAFE), Charset.forName("UTF-8")))
                    } else { null }
                    val error = tokenEntity.errorCode
                    // When the server reports an error code, the flags come only from that code
                    // and any payload claims are ignored; tempPassword is always false on this
                    // path.
                    if(error != null){
                        tempPassword = false
                        when(error){
                            "FN_ACCT_LOCKED" -> {
                                inactive = false
                                primary = false
                                isLockedPassword = true
                                isExpiredPassword = false
                            }
                            "FN_ACCT_INACTIVE" -> {
                                inactive = true
                                primary = false
                                isLockedPassword = false
                                isExpiredPassword = false
                            }
                            "FN_ACCT_PWD_EXPIRED" -> {
                                inactive = false
                                primary = false
                                isLockedPassword = false
                                isExpiredPassword = true
                            }
                            else -> {
                                inactive = false
                                primary = false
                                isLockedPassword = false
                                isExpiredPassword = false
                            }
                        }
                    } else {
                        // Without an error code every flag starts false, and only claims present
                        // in the payload turn them on. Status names not listed below are skipped.
                        tempPassword = false
                        inactive = false
                        primary = false
                        isLockedPassword = false
                        isExpiredPassword = false
                        val userProfileStatuses = userProfileEntity?.statuses
                        if(userProfileStatuses != null) {
                            for (status in userProfileStatuses) {
                                when(status.name){
                                    "primary" -> primary = status.value as Boolean
                                    "inactive" -> inactive = status.value as Boolean
                                    "isLockedPassword" -> isLockedPassword = status.value as Boolean
                                    "tempPassword" -> {
                                        tempPassword = status.value as Boolean
                                        // The expired flag comes only from the tempPassword
                                        // status's reason, compared case-insensitively, so a
                                        // reason of "Expired" sets it and any other reason clears
                                        // it.
                                        isExpiredPassword = status.reason.equals("expired", ignoreCase = true)
                                    }
                                }
                            }
                        }
                    }
                    // Empty when there is no access token, no payload or no customerId claim, and
                    // that empty value is what gets stored below.
                    val customerID = userProfileEntity?.customerId ?: ""
                    // Kept beside the saved tokens for the surveys' CustomerId; sign-out clears it with them.
                    if (error == null) DraratixMobileApplication.Services.sessionManager.setCustomerId(customerID)

                    // Profile type may be given as a numeric code ("1" / "3") or as a name.
                    val customerType = userProfileEntity?.profileType?.lowercase(Locale.US)?.let {
                        // The value is lowercased first, so "Commercial" and "3" both map to
                        // Commercial. Any other value, such as "2", leaves the type null, as does
                        // a missing profileType.
                        when(it) {
                            "1", "residential" -> CustomerType.Residential
                            "3", "commercial" -> CustomerType.Commercial
                            else -> null
                        }
                    }

                    // Both MFA flags default to false when the payload or its claims are missing,
                    // while the two selection strings stay nullable.
                    val isMfaJustEnabled = userProfileEntity?.isMfaJustEnabled ?: false
                    val isMfaEnabled = userProfileEntity?.isMfaEnabled ?: false
                    val mfaSignupSelection: String? = userProfileEntity?.mfaSignupSelection
                    val profileEditActionTaken: String? = userProfileEntity?.profileEditActionTaken

                    // The server's error fields are copied through unchanged, so a caller can
                    // still read errorCode when the session was not saved.
                    AuthenticationToken(accessToken, tokenEntity.refreshToken, tokenEntity.expiresIn, tokenEntity.refreshTokenExpiresIn, tokenEntity.refreshTokenIssuedAt,
                        tokenEntity.tokenType, tokenEntity.refreshTokenStatus, tokenEntity.error,
                        tokenEntity.errorCode, tokenEntity.errorDescription,
                        tempPassword, inactive, primary, isLockedPassword, isExpiredPassword,
                        customerID, customerType, isMfaJustEnabled, isMfaEnabled, mfaSignupSelection, profileEditActionTaken)

                }
                else null)
            }
        }
    }

    /**
     * Only the android section of the response is used; if it is missing, the result is
     * Success(null) even though the call succeeded.
     */
    suspend fun getFeatureFlags(): Result<FeatureFlags?> {
        val maintenanceStatusEntityResult = ApiCallHelper.call(defaultDispatcher) {
            networkManager.draratixApi().getFeatureFlags()
        }
        return when(maintenanceStatusEntityResult) {
            is Result.GenericError -> Result.GenericError(maintenanceStatusEntityResult.error)
            Result.Loading -> Result.Loading
            is Result.Success -> {
                // Every field of the android section is passed positionally, so the argument order
                // here must match the FeatureFlags constructor order.
                Result.Success(maintenanceStatusEntityResult.value?.android?.let { value ->
                    FeatureFlags(value.outageMapURL, value.streetlightMapURL, value.billingVideoURL, value.ebillCommercialURL,
                        value.hasDefaultAccount, value.hasForgotPasswordLink, value.paymentProgramAds, value.isAzureAuthentication, value.isPkceAuthentication,
                        value.agentisWidgets, value.hasAuthenticatedISUM, value.hasUnauthenticatedISUM, value.hasAssistanceEnrollment, value.isLowPaymentAllowed,
                        value.hasAssistanceFinder, value.isAgentisElectricUsageWidget, value.isAgentisGasUsageWidget, value.isAgentisElectricCompareBillsWidget, value.isAgentisGasCompareBillsWidget,
                        value.isAgentisElectricTipsWidget, value.isAgentisGasTipsWidget, value.isAgentisProjectedUsageWidget, value.isACEAMI, value.isAnonOutageGlobal)
                })
            }
        }
    }

    /**
     * Combines the global maintenance flags with the android-specific ones into a single status.
     */
    suspend fun getMaintenanceStatus(): Result<MaintenanceResponse?> {
        val maintenanceStatusEntityResult = ApiCallHelper.call(defaultDispatcher) {
            networkManager.draratixApi().getMaintenanceStatus()
        }
        return when(maintenanceStatusEntityResult) {
            is Result.GenericError -> Result.GenericError(maintenanceStatusEntityResult.error)
            Result.Loading -> Result.Loading
            is Result.Success -> {
                Result.Success(maintenanceStatusEntityResult.value?.let { value ->
                    value.run {
                        val android = this.android
                        // A feature counts as under maintenance if either the global or the
                        // android flag is set, so all=false with android.all=true gives true.
                        val allEnabled = this.all || android.all
                        val billEnabled = this.bill || android.bill
                        val homeEnabled = this.home || android.home
                        val outageEnabled = this.outage || android.outage
                        val usageEnabled = this.usage || android.usage
                        val stormEnabled = this.storm || android.storm
                        // The android message wins unless it is empty, in which case the global
                        // message is used.
                        MaintenanceResponse(allEnabled, android.message.ifEmpty { message }, homeEnabled, outageEnabled, billEnabled, usageStatus = usageEnabled, stormStatus = stormEnabled)
                    }
                })
            }
        }
    }

    /**
     * Asks for the minimum supported version for this app's service code.
     */
    suspend fun getMinVersion(): Result<VersionResponse?> {
        val versionResponseEntity = ApiCallHelper.call(defaultDispatcher) {
            networkManager.draratixApi().getMinimumVersion(AppConfig.serviceCode)
        }
        return when(versionResponseEntity) {
            is Result.GenericError -> Result.GenericError(versionResponseEntity.error)
            Result.Loading -> Result.Loading
            is Result.Success -> {
                // If the android section or its minVersion is missing, the result falls back to
                // "0.0.0" rather than null.
                Result.Success(versionResponseEntity.value?.let { value ->
                    VersionResponse(value.android?.minVersion ?: "0.0.0")
                })
            }
        }
    }
}
