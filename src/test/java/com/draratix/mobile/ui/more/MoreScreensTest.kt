package com.draratix.mobile.ui.more

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.draratix.mobile.ui.more.contact_us.ContactUsActivity
import com.draratix.mobile.ui.more.terms.TermsActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The More screens' activities: contact us and terms, each closed by its up/continue action (the updates list is reached from the More tab in AlertsSignedInJobTest). */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun contactUsUpFinishes() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        waitFor("Residential")
        compose.onNode(hasClickAction() and hasText("Contact us").not() and hasText("1-800", substring = true).not()).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun termsContinueFinishes() {
        val activity = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        waitFor("I accept the terms and conditions")
        compose.onNodeWithText("I accept the terms and conditions").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Continue").fetchSemanticsNodes().single().config.none { it.key.name == "Disabled" } }
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(5_000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); activity.isFinishing }
    }
}
