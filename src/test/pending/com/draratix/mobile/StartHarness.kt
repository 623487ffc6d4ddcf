package com.draratix.mobile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.config.service.ServiceConfig
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity
import java.io.File
import stub.server.StandInServer

/** The start as Android does it: stand-in server on loopback, the Application, then the launcher intent. */
object StartHarness {
    /** Starts the stand-in and points the app at it; call before the Application is created (a @BeforeClass). */
    fun startServer(): StandInServer = StandInServer.start().also {
        System.setProperty(ServiceConfig.SERVER_URL_PROPERTY, it.baseUrl())
    }

    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    fun AndroidComposeTestRule<ActivityScenarioRule<UnauthenticatedActivity>, UnauthenticatedActivity>.waitForText(text: String) =
        waitUntil(10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Draws the activity's window into a PNG (Robolectric native graphics) and returns the file. */
    fun savePng(activity: UnauthenticatedActivity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File("target/start/$name.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
