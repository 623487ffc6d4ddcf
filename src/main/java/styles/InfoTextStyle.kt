package styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.TextStyle

/** Style of the small hint texts under a list. */
val infoTextStyle: TextStyle
    @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodySmall
