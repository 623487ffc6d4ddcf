/*
 * Exchanges an authorization code and its PKCE code verifier for an authentication token through
 * the authentication repository. The repository result is turned into the UI state that the
 * flowing use case emits.
 */
package account.usecase

import app.repository.AuthenticationRepositoryImpl
import app.util.CoroutineHelper
import kotlinx.coroutines.Dispatchers
import response.AuthenticationToken
import usecase.FlowingUseCase
import usecase.SuspendUseCase

class TokenExchangeUseCase(private val tokenService: AuthenticationRepositoryImpl) :
    FlowingUseCase<TokenExchangeUseCase.Params, AuthenticationToken?>() {
    override suspend fun run(
        params: Params,
        forceRefresh: Boolean
    ) = CoroutineHelper.runOn(Dispatchers.IO) {
        tokenService.exchangeCodeForToken(
            code = params.authorizationCode,
            codeVerifier = params.codeVerifier
        ).toUiState()
    }

    data class Params(val authorizationCode: String, val codeVerifier: String) : SuspendUseCase.Params
}
