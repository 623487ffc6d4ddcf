/*
 * Suspends forever, saving each noticeFlow value's name under the ProjectPrefix settings key.
 */
package app.repository

import app.settings.SettingsStore.EnvKey

internal suspend fun PreferenceRepositoryImpl.collectEnvironment(): Nothing = noticeFlow
    .collect { settingsStore[EnvKey.ProjectPrefix] = it.name }
