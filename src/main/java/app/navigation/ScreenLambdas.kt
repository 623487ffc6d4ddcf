/*
 * Draws the empty-list placeholder: an image above a message, filling the list viewport and
 * centred both ways.
 */
package app.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.draratix.mobile.R
import dimens.appDimens
import app.theme.AppTypography

// Placeholder item shown when there are no updates to list
@Composable
fun LazyItemScope.EmptyUpdatesItem() {
    // spacedBy with CenterVertically puts a medium gap between the children and centres them as a
    // group in the viewport.
    Column(
        modifier = Modifier.fillParentMaxSize(),
        verticalArrangement = Arrangement.spacedBy(appDimens().medium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the image as decorative for accessibility services.
        Image(painter = painterResource(R.drawable.img_no_updates), contentDescription = null)
        // The message comes from string resources, so it follows the device locale.
        Text(
            text = stringResource(R.string.updates_empty_message),
            textAlign = TextAlign.Center,
            style = AppTypography.titleLarge,
        )
    }
}
