/*
 * Sends registration confirmation params to the API with the default configuration's guid.
 */
package app.repository

import app.config.ApiConfig

internal suspend fun RegistrationRepositoryImpl.confirmAccountBody(params: Map<String, String>) =
    networkManager.draratixApi().confirmRegistration(ApiConfig.DEFAULT.guid, params)
