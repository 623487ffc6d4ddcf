package app.ui.spacing

import androidx.compose.runtime.Composable

/** The spacing steps of the app's Compose screens. */
@Composable
fun spacing(): ui.dimens.spacing = ui.dimens.spacing
