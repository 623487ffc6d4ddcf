package com.draratix.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.service.ServiceConfig
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import java.io.File
import stub.server.StandInServer

/** The start as Android does it: stand-in server on loopback, the Application, then the launcher intent. */
object StartHarness {
    /** Starts the stand-in (on [port], 0 = any free one) and points the app at it; call before the Application is created (a @BeforeClass). */
    fun startServer(port: Int = 0): StandInServer = StandInServer.start(port).also {
        System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, it.baseUrl())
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
}
