/*
 * Fills a button slot with the centred primary maintenance action label. Because it is a RowScope
 * extension, it can be called only inside a row scope.
 */
package app.maintenance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.draratix.mobile.R

@Composable
fun RowScope.PrimaryPillButtonContent()
{
    Text(
        text = stringResource(id = R.string.maintenance_primary_action),
        textAlign = TextAlign.Center,
    )
}
