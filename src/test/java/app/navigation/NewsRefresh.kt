package app.navigation

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import stub.server.Store

/** News against the stand-in: [open] shows the list with one update, a pull to refresh adds the next, and tapping it
 *  shows its full text again in the sheet. */
fun ComposeTestRule.newsRefreshesAndOpensAnUpdate(store: Store, open: () -> Unit) {
    fun waitFor(text: String, count: Int = 1) = waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().size >= count }
    store.alerts.add(arrayOf("INFO", "Crews at work", "Crews are repairing lines on Main St."))
    open()
    waitFor("Crews at work")
    store.alerts.add(arrayOf("INFO", "Office closed", "The office is closed on Monday."))
    onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
    waitFor("Office closed")
    onNodeWithText("Office closed").performClick()
    waitFor("The office is closed on Monday.", 2)
}
