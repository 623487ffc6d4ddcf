package com.draratix.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.draratix.mobile.StartHarness.waitForText
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.server.StandInServer

/**
 * The README's start command (mvn -pl app test -Dtest=StartApp): the stand-in server on a loopback
 * port, the Application's onCreate, the launcher activity (Splash, then Landing); saves a PNG of the
 * screen reached and prints where.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        StartHarness.launch().use { scenario ->
            compose.waitForText("Sign in")
            scenario.onActivity { println("Screen reached: " + StartHarness.savePng(it, "start")) }
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
