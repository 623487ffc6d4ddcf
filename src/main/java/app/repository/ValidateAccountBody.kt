/*
 * Sends account auth data to validateAccount with the default configuration's guid.
 */
package app.repository

import app.config.ApiConfig

internal suspend fun RegistrationRepositoryImpl.validateAccountBody(authData: Map<String, String>) =
    networkManager.draratixApi().validateAccount(
        guid = ApiConfig.DEFAULT.guid,
        authData = authData
    )
