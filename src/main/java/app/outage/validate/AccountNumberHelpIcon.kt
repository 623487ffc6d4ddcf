package app.outage.validate

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The account number field's help icon: opens the sheet that tells where the number is found. */
@Composable
internal fun AccountNumberHelpIcon(showHelp: MutableState<Boolean>) {
    IconButton(onClick = { showHelp.value = true }, content = ComposableLambdas.iconText)
}
