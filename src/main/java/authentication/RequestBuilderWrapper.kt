package authentication

import app.network.result.Result
import app.repository.AuthenticationRepositoryImpl
import response.FeatureFlags

/** The feature-switch request (config/features) of the authentication repository. */
class RequestBuilderWrapper(private val repository: AuthenticationRepositoryImpl) {
    suspend fun getFeatureFlags(): Result<FeatureFlags?> = repository.getFeatureFlags()
}
