/*
 * Always sets stageFlow to PRODUCTION, ignoring stored settings, and sets noticeFlow from the
 * stored ProjectPrefix, falling back to NONE.
 */
package app.repository

import app.config.service.NoticeType
import app.config.service.ServiceEnvironment
import app.settings.EnumFlowMapper
import app.settings.SettingsStore.EnvKey
import kotlinx.coroutines.flow.first

internal suspend fun PreferenceRepositoryImpl.initializeStage() {
    stageFlow.value = ServiceEnvironment.PRODUCTION
    noticeFlow.value = EnumFlowMapper(settingsStore[EnvKey.ProjectPrefix]).first() ?: NoticeType.NONE
}
