package app.contact

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Contact us (guest menu -> Contact us): the emergency line and each customer-service number open the dialer. */
@RunWith(RobolectricTestRunner::class)
class ContactScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun numbersOpenTheDialer() {
        var up = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NavigateUpButton { up = true } }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Residential").fetchSemanticsNodes().isNotEmpty() }
        val dialed = listOf("1-800-555-0100", "1-800-555-0101", "1-800-555-0102").map { number ->
            compose.onNodeWithText(number).performScrollTo().performClick()
            shadowOf(activity).nextStartedActivity.let { it.action + " " + it.data }
        }
        assertEquals(listOf("1-800-555-0100", "1-800-555-0101", "1-800-555-0102").map { Intent.ACTION_VIEW + " tel:" + it }, dialed)
        compose.onNode(hasText("Contact us") and hasClickAction()).performClick()
        assertEquals(Intent.ACTION_VIEW + " tel:1-800-555-0199", shadowOf(activity).nextStartedActivity.let { it.action + " " + it.data })
        assertEquals(false, up)
    }
}
