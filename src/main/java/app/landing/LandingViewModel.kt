package app.landing

import account.usecase.ConfirmRegistrationUseCase
import account.usecase.TokenExchangeUseCase
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AppViewModel
import app.binding.ServiceErrorMessages
import app.billing.nav.CancelAction
import app.billing.nav.OpenHomeAction
import app.billing.nav.SignUpAction
import app.config.service.ServiceConfig
import app.network.NetworkManager
import app.settings.SessionCache
import app.settings.SettingsStore
import com.draratix.mobile.R
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordPKCEActivity
import com.draratix.mobile.ui.unauthenticated.root.AuthManagerActivity
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.theme.ErrorState
import usecase.FlowingUseCase.UiState

/**
 * Landing: starts sign-in (PKCE authorize page through AuthManagerActivity, then the code exchange),
 * registration, the guest menu, the registration confirmation of an account-ready link, and the
 * admin panel's environment and impersonation actions. When the server reports the whole app in
 * maintenance it leaves for the maintenance screen, and comes back once a new answer says it is over.
 */
class LandingViewModel(
    private val appViewModel: AppViewModel,
    private val networkManager: NetworkManager,
    private val userManager: SessionCache,
    private val settingsStore: SettingsStore,
    private val tokenExchangeUseCase: TokenExchangeUseCase,
    private val confirmRegistrationUseCase: ConfirmRegistrationUseCase,
    var openMaintenance: OpenHomeAction,
) : ViewModel() {

    interface ViewModelFactory {
        fun create(action: OpenHomeAction): LandingViewModel
    }

    sealed class Effect {
        data object None : Effect()
        data class ShowMessage(val titleRes: Int, val body: String) : Effect()
    }

    private val state = MutableStateFlow(LandingViewState(environment = networkManager.serviceEnvironment.value))
    val viewState: StateFlow<LandingViewState> = state
    private val effectFlow = MutableSharedFlow<Effect>(extraBufferCapacity = 1)
    val effects: Flow<Effect> = effectFlow
    private var codeVerifier: String? = null
    private var loginHint: String? = null

    init {
        viewModelScope.launch {
            appViewModel.maintenanceState.collect { if (it?.allStatus == true) openMaintenance.navigate() else openMaintenance.close() }
        }
        viewModelScope.launch {
            networkManager.serviceEnvironment.collect { env -> state.update { it.copy(environment = env) } }
        }
    }

    fun onEvent(
        event: GuestAction,
        context: Context,
        signInLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        onCancel: CancelAction,
        onSignUp: SignUpAction,
        openHome: OpenHomeAction,
    ) {
        when (event) {
            GuestAction.SignIn -> startSignIn(context, signInLauncher)
            GuestAction.Register -> onSignUp()
            GuestAction.Skip -> onCancel()
            is GuestAction.UpdateConfig -> {
                (event.serviceEnvironment as? app.config.service.ServiceEnvironment)?.let { networkManager.serviceEnvironment.value = it }
                (event.projectPrefix as? app.config.service.NoticeType)?.let { networkManager.projectPrefix.value = it }
            }
            GuestAction.ClearErrorMessage -> state.update { it.copy(error = ErrorState.None) }
            is GuestAction.ImpersonateUser -> {
                if (event.username.isBlank()) {
                    state.update { it.copy(error = ErrorState.Message(context.getString(R.string.impersonate_username_required))) }
                } else {
                    loginHint = event.username.trim()
                    startSignIn(context, signInLauncher)
                }
            }
        }
    }

    private fun startSignIn(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val verifier = ByteArray(48).also { SecureRandom().nextBytes(it) }.let { encode(it) }
        codeVerifier = verifier
        val challenge = encode(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
        val env = networkManager.environment
        val url = Uri.parse(ServiceConfig.getBaseUrl(env).trimEnd('/') + "/" + ServiceConfig.getCloudName(env) +
            ".onmicrosoft.com/oauth2/v2.0/authorize").buildUpon()
            .appendQueryParameter("client_id", ServiceConfig.getClientId(env))
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", REDIRECT_URI)
            .appendQueryParameter("scope", "openid offline_access")
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .apply { loginHint?.let { appendQueryParameter("login_hint", it) } }
            .build().toString()
        loginHint = null
        state.update { it.copy(isLoading = true) }
        launcher.launch(Intent(context, AuthManagerActivity::class.java).putExtra("com.draratix.mobile.activity.auth_url", url))
    }

    /** The redirect from the sign-in page carries the authorization code, exchanged here for tokens. */
    fun onSignInResult(result: ActivityResult, context: Context, emailLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val redirect = result.data?.data
        val code = redirect?.getQueryParameter("code")
        val verifier = codeVerifier
        if (result.resultCode != Activity.RESULT_OK || code == null || verifier == null) {
            val message = redirect?.getQueryParameter("error_description")
            // the sign-in page's forgot-password link ends it with B2C's AADB2C90118: the reset page takes over
            if (message?.startsWith("AADB2C90118") == true) {
                state.update { it.copy(isLoading = false) }
                context.startActivity(Intent(context, ForgotPasswordPKCEActivity::class.java))
                return
            }
            // the page's refusal carries a service code (FN-FAIL-LOGIN ...): the app's own message for it
            state.update { it.copy(isLoading = false, error = if (message != null)
                ErrorState.Message(ServiceErrorMessages.getErrorMessage(context, ServiceError(message, message))) else ErrorState.None) }
            return
        }
        viewModelScope.launch {
            tokenExchangeUseCase.asFlow(TokenExchangeUseCase.Params(code, verifier)).collect { uiState ->
                when (uiState) {
                    UiState.LoadingState -> state.update { it.copy(isLoading = true) }
                    // a token answer without a token carries the sign-in service's refusal (locked, inactive, expired password)
                    is UiState.SuccessState -> state.update { it.copy(isLoading = false, isAuthenticated = uiState.value?.token != null, authenticationToken = uiState.value,
                        error = uiState.value?.takeIf { t -> t.token == null && t.errorCode != null }
                            ?.let { t -> ErrorState.Message(ServiceErrorMessages.getErrorMessage(context, ServiceError(t.errorCode, t.errorDescription))) } ?: it.error) }
                    is UiState.ErrorState -> state.update {
                        it.copy(isLoading = false, error = ErrorState.Message(uiState.error?.message ?: context.getString(R.string.error_title)))
                    }
                    UiState.NetworkErrorState -> state.update {
                        it.copy(isLoading = false, error = ErrorState.Message(context.getString(R.string.splash_network_error)))
                    }
                }
            }
        }
    }

    /** A result from the account flow hands over to sign-in when it asks for it. */
    fun onAccountResult(result: ActivityResult, context: Context, signInLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        if (result.resultCode == Activity.RESULT_OK) startSignIn(context, signInLauncher)
    }

    /** An account-ready link brings the registration guid; it is confirmed with the server once. */
    fun onTitleContent(guid: String, context: Context) {
        if (guid.isEmpty()) return
        viewModelScope.launch {
            confirmRegistrationUseCase.asFlow(ConfirmRegistrationUseCase.Params(guid)).collect { uiState ->
                when (uiState) {
                    is UiState.SuccessState -> effectFlow.emit(Effect.ShowMessage(R.string.registration_confirmed_title, context.getString(R.string.registration_confirmed_body)))
                    // a refused link (used or unknown: FN-NOT-FOUND) gets the app's own message for its code
                    is UiState.ErrorState -> state.update { it.copy(error = ErrorState.Message(ServiceErrorMessages.getErrorMessage(context,
                        ServiceError(uiState.error.code.code, uiState.error.description)))) }
                    else -> Unit
                }
            }
        }
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    companion object {
        const val REDIRECT_URI = "msauth.com.example.utility://auth"
    }
}
