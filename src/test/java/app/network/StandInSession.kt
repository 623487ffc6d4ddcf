package app.network

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.config.service.ServiceConfig
import app.repository.PreferenceRepositoryImpl
import app.settings.DataStoreManager
import app.settings.SessionCache
import app.settings.SettingsStore
import app.util.CryptoManager
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import stub.keystore.AndroidKeyStoreProvider
import stub.server.SignInArea
import stub.server.StandInServer

/** Test wiring: the stand-in server, the app's preferences, session cache and NetworkManager pointed at it. */
class StandInSession : AutoCloseable {
    val server: StandInServer = StandInServer.start()
    val context: Context = ApplicationProvider.getApplicationContext()
    val settings: SettingsStore
    lateinit var prefs: PreferenceRepositoryImpl
    lateinit var cache: SessionCache
    lateinit var network: NetworkManager

    init {
        System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, server.baseUrl())
        AndroidKeyStoreProvider.install()
        val store = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings-" + UUID.randomUUID()) }
        settings = SettingsStore(DataStoreManager(store, CryptoManager()))
        restart()
    }

    /** New repository, cache and client over the same stored preferences, as after an app restart. */
    fun restart() {
        prefs = PreferenceRepositoryImpl(context, settings)
        cache = SessionCache(prefs)
        network = NetworkManager(prefs, cache, settings, context)
    }

    /** Plays the browser: the sign-in page with PKCE, returning the redirect's code and the verifier. */
    fun authorize(username: String = "alex", password: String = "Password1!"): Pair<String, String> {
        val verifier = "verifier-" + UUID.randomUUID()
        val url = server.baseUrl() + "draratix.onmicrosoft.com/B2C_1A_SignIn/oauth2/v2.0/authorize?client_id=x" +
            "&redirect_uri=msauth.com.example.utility://auth&code_challenge=" + SignInArea.s256(verifier) +
            "&username=" + username + "&password=" + password
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        return location.substringAfter("code=").substringBefore("&") to verifier
    }

    /** Signs in (authorize, then the token endpoint) and saves the tokens. */
    fun signIn(username: String = "alex") {
        val (code, verifier) = authorize(username)
        val token = runBlocking {
            network.draratixApi().exchangeTokenForCode(mapOf("grant_type" to "authorization_code", "code" to code,
                "code_verifier" to verifier, "client_id" to "x", "redirect_uri" to "msauth.com.example.utility"))
        }
        network.saveSession(token)
    }

    override fun close() {
        server.stop()
        prefs.setToken(null)
        prefs.saveRefreshToken(null)
        prefs.setTokenExpiry(0)
    }
}
