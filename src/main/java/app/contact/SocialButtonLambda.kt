package app.contact

import S.J3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.modalsheet.titledSheet

/**
 * Returns a composable that shows a titled sheet for the given data and uses onClick as its click
 * action.
 */
fun SocialButtonLambda(onClick: () -> Unit): @Composable (J3_2) -> Unit {
    return { data ->
        val str = stringResource(2132018021)
        // The click callback is recreated only when onClick changes
        val onClickAction = remember(onClick) {
            {
                // Calls the latest onClick given to remember, since the lambda is recreated
                // whenever onClick changes.
                onClick()
            }
        }
        titledSheet(str, onClick = onClickAction, data = data)
    }
}
