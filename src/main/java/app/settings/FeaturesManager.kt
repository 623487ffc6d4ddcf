package app.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.network.result.Result
import authentication.RequestBuilderWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import response.FeatureFlags

/**
 * The server's feature switches (config/features): fetched through the repository, kept in the
 * preferences DataStore and observed by the screens that depend on them.
 */
class FeaturesManager(private val store: DataStoreManager, private val client: RequestBuilderWrapper) {

    sealed class Features<T : Any>(val key: Preferences.Key<T>, val read: (FeatureFlags) -> T) {
        data object MapUrl : Features<String>(stringPreferencesKey("FEATURE_OUTAGE_MAP_URL"), { it.outageMapURL })
        data object StreetlightUrl : Features<String>(stringPreferencesKey("FEATURE_STREETLIGHT_MAP_URL"), { it.streetlightMapURL })
        data object BillingVideoUrl : Features<String>(stringPreferencesKey("FEATURE_BILLING_VIDEO_URL"), { it.billingVideoURL })
        data object Isum : Features<Boolean>(booleanPreferencesKey("FEATURE_UNAUTH_ISUM"), { it.hasUnauthenticatedISUM })
        data object AnonOutage : Features<Boolean>(booleanPreferencesKey("FEATURE_ANON_OUTAGE_GLOBAL"), { it.isAnonOutageGlobal })
    }

    /** Switches read by name (the guest outage report's meter ping). */
    object Flag { val LOADING = Features.AnonOutage }

    /** The stored value of a switch, fetched from the server first when asked to or when none is stored. */
    fun <T : Any> observe(feature: Features<T>, refresh: Boolean): Flow<T?> = flow {
        if (refresh || store.getData(feature.key).first() == null) fetch()
        emitAll(store.getData(feature.key))
    }

    fun <T : Any> flag(feature: Features<T>, refresh: Boolean): Flow<T?> = observe(feature, refresh)

    private suspend fun fetch() {
        val flags = (client.getFeatureFlags() as? Result.Success)?.value ?: return
        listOf(Features.MapUrl, Features.StreetlightUrl, Features.BillingVideoUrl).forEach { store.setData(it.key, it.read(flags)) }
        listOf(Features.Isum, Features.AnonOutage).forEach { store.setData(it.key, it.read(flags)) }
    }
}
