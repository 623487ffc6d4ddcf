package app.maintenance

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun IconTextContent()
{
    // The icon and its description come from fixed resource ids.
    Icon(
        painter = painterResource(id = 2131231556),
        contentDescription = stringResource(id = 2132018448),
    )
}
