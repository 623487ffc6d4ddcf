package app.ui.dimens

/** The theme's named spacing steps (small, medium, large ...). */
fun spacing(): ui.dimens.spacing = ui.dimens.spacing
