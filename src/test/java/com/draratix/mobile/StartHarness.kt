package com.draratix.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.service.ServiceConfig
import app.network.api.ApiResponseCallAdapterFactory
import app.network.api.DraratixApi
import app.network.api.NetworkManager
import app.network.api.TokenService
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordPKCEActivity
import com.draratix.mobile.ui.unauthenticated.forgot_username.ForgotUsernameActivity
import com.draratix.mobile.ui.storm.root.StormActivity
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import com.draratix.mobile.ui.unauthenticated.root.AuthManagerActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.keystore.AndroidKeyStoreProvider
import stub.server.StandInServer

/** The start as Android does it: stand-in server on loopback, the Application, then the launcher intent. */
object StartHarness {
    /** Starts the stand-in (on [port], 0 = any free one) and points the app at it; call before the Application is created (a @BeforeClass). */
    fun startServer(port: Int = 0): StandInServer = StandInServer.start(port).also {
        System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, it.baseUrl())
        AndroidKeyStoreProvider.install() // Robolectric has no AndroidKeyStore; the app keeps the tokens encrypted with it
        // app.network.api.NetworkManager, built once a JVM, keeps the stand-in and the Application of the test that first used
        // it, so later tests' calls went to a stopped stand-in; this test's Application (created before @Before) gets it anew
        if (DraratixMobileApplication.instance != null) Retrofit.Builder().baseUrl(it.baseUrl()).client(NetworkManager.client)
            .addCallAdapterFactory(ApiResponseCallAdapterFactory()).addConverterFactory(MoshiConverterFactory.create(NetworkManager.moshi)).build()
            .let { r -> NetworkManager.draratixApi = r.create(DraratixApi::class.java); NetworkManager.tokenService = r.create(TokenService::class.java) }
    }

    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /** What the home screen does: starts the package's launcher activity. */
    fun launch(): ActivityScenario<UnauthenticatedActivity> = ActivityScenario.launch(launcherIntent())

    fun ComposeTestRule.waitForText(text: String) =
        waitUntil(20_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Draws the activity's window into a PNG (Robolectric native graphics) and returns the file. */
    fun savePng(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File("target/start/$name.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    /**
     * The app's real sign-in from the launcher (after [startServer]): Landing's Sign in, the stand-in's authorize redirect
     * delivered to AuthManagerActivity, code exchange. Leaves tokens stored and the session set; returns the intent
     * Landing started MainActivity (StormActivity in storm mode) with (open it with ActivityScenario.launch<MainActivity>(intent)).
     */
    fun ComposeTestRule.signIn(username: String = "alex", password: String = "Password1!", start: Intent = launcherIntent()): Intent {
        val before = runCatching { onAllNodesWithText("Sign in").fetchSemanticsNodes().size }.getOrDefault(0) // an earlier launcher may still stand
        val scenario = ActivityScenario.launch<UnauthenticatedActivity>(start)
        waitUntil(20_000) { onAllNodesWithText("Sign in").fetchSemanticsNodes().size > before }
        onAllNodesWithText("Sign in").onLast().performClick()
        waitForIdle()
        lateinit var landing: UnauthenticatedActivity
        scenario.onActivity { landing = it }
        val started = shadowOf(landing).nextStartedActivityForResult
        val authorize = Uri.parse(started.intent.getStringExtra("com.draratix.mobile.activity.auth_url"))
        val browser = URL(authorize.buildUpon().appendQueryParameter("username", username)
            .appendQueryParameter("password", password).build().toString()).openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        val redirect = Uri.parse(browser.getHeaderField("Location"))
        Robolectric.buildActivity(AuthManagerActivity::class.java, started.intent).setup().use { tab ->
            tab.newIntent(Intent(Intent.ACTION_VIEW, redirect))
            // what Android's onActivityResult does (Robolectric's receiveResult misses an activity ActivityScenario launched)
            landing.activityResultRegistry.dispatchResult(started.requestCode, shadowOf(tab.get()).resultCode, shadowOf(tab.get()).resultIntent)
        }
        var main: Intent? = null
        val shells = setOf(MainActivity::class.java.name, StormActivity::class.java.name)
        val deadline = System.currentTimeMillis() + 20_000
        while (main == null && System.currentTimeMillis() < deadline) {
            waitForIdle() // idles the looper and the frames the exchange's result recomposes in
            generateSequence { shadowOf(landing).nextStartedActivity }.forEach { if (it.component?.className in shells) main = it }
            if (main == null) Thread.sleep(50)
        }
        return checkNotNull(main) { "sign-in did not start the signed-in shell" }
    }

    /** Landing → Sign in → the page's "Forgot your password?" → the reset page's find-account link → Forgot username. */
    fun ComposeTestRule.openForgotUsername(server: StandInServer): ForgotUsernameActivity {
        val reset = openResetPage()
        assertTrue(shadowOf(reset.webView).webViewClient.shouldOverrideUrlLoading(reset.webView, server.baseUrl().trimEnd('/') + "/find-account"))
        return Robolectric.buildActivity(ForgotUsernameActivity::class.java, shadowOf(reset).nextStartedActivityForResult.intent).setup().get()
    }

    /** Landing → Sign in → the page's "Forgot your password?" → the reset page. */
    fun ComposeTestRule.openResetPage(): ForgotPasswordPKCEActivity {
        val scenario = launch()
        waitForText("Continue as guest")
        onNodeWithText("Sign in").performClick()
        var tab: Intent? = null
        scenario.onActivity { tab = shadowOf(it).nextStartedActivityForResult.intent }
        val page = URL(tab!!.getStringExtra("com.draratix.mobile.activity.auth_url") + "&forgot=1").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        scenario.onActivity { shadowOf(it).receiveResult(tab, Activity.RESULT_OK, Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))) }
        var next: Intent? = null
        waitUntil(10_000) { scenario.onActivity { next = shadowOf(it).nextStartedActivity }; next != null }
        return Robolectric.buildActivity(ForgotPasswordPKCEActivity::class.java, next).setup().get()
    }
}
