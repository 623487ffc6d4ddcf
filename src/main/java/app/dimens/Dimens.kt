package app.dimens

import androidx.compose.runtime.Composable

/** The spacing steps of the app's Compose screens. */
@Composable
fun dimens(): ui.dimens.spacing = ui.dimens.spacing
