package registration

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput

/** Types [text] into the registration form's field labelled [label]. */
fun ComposeTestRule.type(label: String, text: String) =
    onNode(hasSetTextAction() and hasText(label, substring = true)).performTextInput(text)

/** The registration form's account step: by account number, with its ZIP code, then Continue. */
fun ComposeTestRule.accountAndZip(account: String, zip: String) {
    onNodeWithText("By account number").performClick()
    onNodeWithText("Account number and ZIP code").performScrollTo().performClick()
    type("11-digit account number", account)
    type("5-digit ZIP code", zip)
    onNodeWithText("Continue").performClick()
}
