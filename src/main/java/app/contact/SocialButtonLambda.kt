/*
 * Builds a composable that takes a top app bar scroll behavior and shows a titled sheet headed by
 * the social contact title, forwarding the sheet's clicks to the supplied callback.
 */
package app.contact

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.modalsheet.titledSheet
import com.draratix.mobile.R

@OptIn(ExperimentalMaterial3Api::class)
fun SocialButtonLambda(onClick: () -> Unit): @Composable (TopAppBarScrollBehavior) -> Unit {
    return { data ->
        val str = stringResource(R.string.contact_social_title)
        // The click callback is recreated only when onClick changes
        val onClickAction = remember(onClick) {
            {
                onClick()
            }
        }
        // The scroll behavior argument is passed straight through.
        titledSheet(str, onClick = onClickAction, scrollBehavior = data)
    }
}
