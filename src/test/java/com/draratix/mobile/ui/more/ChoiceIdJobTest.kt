package com.draratix.mobile.ui.more

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.home.SignedIn
import choice.ChoiceIdFragment
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.more.choiceid.ChoiceIDActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** More's Choice ID row opens ChoiceIDActivity, whose fragment_choice_id (DetailBinding) shows the account's Choice ID. */
@RunWith(RobolectricTestRunner::class)
class ChoiceIdJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun choiceIdShowsTheAccountsElectricChoiceId() {
        server.store.accounts.values.forEach { it.electricChoiceId = "E-4401" }
        val intent = compose.signIn().putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, R.id.action_global_more_landing)
        SignedIn.selectAccount()
        lateinit var started: Intent
        ActivityScenario.launch<MainActivity>(intent).onActivity {
            it.findViewById<View>(R.id.more_usage).performClick()
            val shadow = shadowOf(it)
            started = shadow.nextStartedActivity ?: shadow.nextStartedActivityForResult.intent
        }
        assertEquals(ChoiceIDActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ChoiceIDActivity::class.java, started).setup().get()
        val binding = { screen.supportFragmentManager.fragments.filterIsInstance<ChoiceIdFragment>().firstOrNull()?.binding }
        SignedIn.until { binding()?.labelTwo?.let { it.visibility == View.VISIBLE && it.text.toString() == "E-4401" } == true }
        assertEquals(View.GONE, binding()!!.labelFour.visibility)
        assertEquals(View.GONE, binding()!!.titleText.visibility)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
