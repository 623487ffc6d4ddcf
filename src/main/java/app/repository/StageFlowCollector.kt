/*
 * Suspends forever, saving each stageFlow value's name under the Stage settings key.
 */
package app.repository

import app.settings.SettingsStore.EnvKey

internal suspend fun PreferenceRepositoryImpl.collectStage(): Nothing = stageFlow
    .collect { settingsStore[EnvKey.Stage] = it.name }
