/*
 * Draws an icon from the drawable resource id in contentId, with no content description for
 * accessibility.
 */
package app.guest

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

class GuestContentLambda(val contentId: Int) {

    @Composable
    operator fun invoke() {
        Icon(painter = painterResource(id = contentId), contentDescription = null)
    }

}
