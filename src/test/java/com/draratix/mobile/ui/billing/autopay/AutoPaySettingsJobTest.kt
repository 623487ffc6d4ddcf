package com.draratix.mobile.ui.billing.autopay

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.StandInServer

/** AutoPay settings: paying a chosen number of days before the due date is saved at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AutoPaySettingsJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun payingTwoDaysBeforeTheDueDateIsSaved() {
        val autoPay = SignedIn.enrolledAutoPay(compose, server.store.accounts["11000000001"]!!).screen
        SignedIn.press(autoPay.binding.draratixButtonInputWrapper2)
        val asked = generateSequence { shadowOf(autoPay).nextStartedActivityForResult }.first { it.intent.component?.className == AutoPaySettingsActivity::class.java.name }
        val settings = Robolectric.buildActivity(AutoPaySettingsActivity::class.java, asked.intent).setup().get()
        SignedIn.press(settings.findViewById<android.view.View>(R.id.end_row))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        SignedIn.press(settings.stickyCtaButton)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        shadowOf(autoPay).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(settings).resultIntent)
        SignedIn.press((autoPay.binding as app.ui.binding.ItemDetailBinding2).checkBox)  // the terms, as for enrolling
        SignedIn.press(autoPay.stickyCtaButton)
        SignedIn.until { autoPay.isFinishing }
        assertEquals("2", server.store.accounts["11000000001"]!!.autoPay!!["payment_days_before_due"].toString())
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
