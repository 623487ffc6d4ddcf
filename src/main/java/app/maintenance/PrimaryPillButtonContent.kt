package app.maintenance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun RowScope.PrimaryPillButtonContent()
{
    // The label comes from a fixed resource id and is centered in the button row.
    Text(
        text = stringResource(id = 2132018343),
        textAlign = TextAlign.Center,
    )
}
