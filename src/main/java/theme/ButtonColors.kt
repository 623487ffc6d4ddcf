package theme

import androidx.compose.ui.graphics.Color

/** Fill of the bordered button. */
val ButtonBackgroundColor = Color(0xFFFFFFFF)

/** Outline of the bordered button. */
val ButtonBorderColor = Color(0xFFC4C4C4)
