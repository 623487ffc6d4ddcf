/*
 * Draws the maintenance reload icon, with the reload string as its content description so
 * accessibility services can announce it.
 */
package app.maintenance

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R

@Composable
fun IconTextContent()
{
    Icon(
        painter = painterResource(id = R.drawable.ic_maintenance_reload),
        contentDescription = stringResource(id = R.string.maintenance_reload),
    )
}
