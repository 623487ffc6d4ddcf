package app.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** A thin horizontal rule between entries. */
@Composable
fun SeparatorLine() = HorizontalDivider()
