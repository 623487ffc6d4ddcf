package app.repository

import android.content.Context
import android.util.Base64
import app.config.service.NoticeType
import app.config.service.ServiceEnvironment
import app.prefs.PreferenceRepository
import app.settings.SettingsStore
import app.util.CryptoManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * PreferenceRepository over the app's SharedPreferences; the tokens are stored encrypted with
 * CryptoManager.
 */
class PreferenceRepositoryImpl(context: Context, internal val settingsStore: SettingsStore) : PreferenceRepository {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val cryptoManager = CryptoManager()
    val stageFlow = MutableStateFlow(ServiceEnvironment.PRODUCTION)
    val noticeFlow = MutableStateFlow(NoticeType.NONE)

    init {
        // The stage is stored once before anything else reads the settings file, so no read races its first write.
        runBlocking(Dispatchers.IO) { initializeStage(); settingsStore[SettingsStore.EnvKey.Stage] = stageFlow.value.name }
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e -> timber.log.Timber.e(e) }).launch { launch { collectStage() }; collectEnvironment() }
    }

    override fun getToken(): String? = decrypted(KEY_TOKEN)
    override fun setToken(token: String?) = encrypted(KEY_TOKEN, token)
    override fun getRefreshToken(): String? = decrypted(KEY_REFRESH_TOKEN)
    override fun saveRefreshToken(token: String?) = encrypted(KEY_REFRESH_TOKEN, token)
    override fun getTokenExpiry(): Long = prefs.getLong(KEY_TOKEN_EXPIRY, 0L)
    override fun setTokenExpiry(time: Long) = prefs.edit().putLong(KEY_TOKEN_EXPIRY, time).apply()
    override fun getRefreshExpiry(): Long = prefs.getLong(KEY_REFRESH_EXPIRY, 0L)
    override fun setRefreshExpiry(time: Long) = prefs.edit().putLong(KEY_REFRESH_EXPIRY, time).apply()
    override fun getAccountId(): String = prefs.getString(KEY_ACCOUNT_ID, null) ?: ""
    override fun setAccountId(accountId: String?) = prefs.edit().putString(KEY_ACCOUNT_ID, accountId).apply()

    private fun encrypted(key: String, value: String?) = prefs.edit().putString(key,
        value?.let { Base64.encodeToString(cryptoManager.encrypt(it.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP) }).apply()

    private fun decrypted(key: String): String? = prefs.getString(key, null)?.let {
        String(cryptoManager.decrypt(Base64.decode(it, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    companion object {
        const val PREFS_NAME = "draratix_session"
        private const val KEY_TOKEN = "TOKEN"
        private const val KEY_REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val KEY_TOKEN_EXPIRY = "TOKEN_EXPIRY"
        private const val KEY_REFRESH_EXPIRY = "REFRESH_EXPIRY"
        private const val KEY_ACCOUNT_ID = "ACCOUNT_ID"
    }
}
