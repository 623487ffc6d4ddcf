package theme

import androidx.compose.ui.graphics.Color

/** Top bar colour once content has scrolled under it. */
val ScrolledTopBarColor = Color(0xFFF2F2F2)
