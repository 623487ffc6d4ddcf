package networkstack

import android.content.Context
import app.data.realm.RealmRepository
import app.logging.ScreenRegistry
import app.session.SessionEvent
import app.session3.Customer
import app.session3.Params
import app.session3.SessionInfoData
import common.UploadResult
import core.Logger
import core.Storage

/** The component's way to the collector (VideoApi): found through [COLLECTOR_URL_PROPERTY]. */
class NetworkInterceptor(
    val appConfig: Params,
    val context: Context,
    val storage: Storage,
    val logger: Logger,
    val navigator: RealmRepository,
    val screens: ScreenRegistry,
) {
    val source: RemoteDataSource by lazy {
        NetworkDataSource(NetworkStack(System.getProperty(COLLECTOR_URL_PROPERTY, DEFAULT_URL), appConfig.okHttpBuilder.build(), storage.dispatcher))
    }

    suspend fun interceptRequest(session: SessionInfoData): UploadResult = source.uploadAsset(session)

    suspend fun interceptEvent(event: SessionEvent?): UploadResult? = event?.let { source.createVideo(it.request) }

    suspend fun fetchSessionInfo(customer: Customer): UploadResult = source.getSessionInfo(customer)

    companion object {
        const val COLLECTOR_URL_PROPERTY = "replay.collector.url"
        private const val DEFAULT_URL = "https://data-service.example/"
    }
}
