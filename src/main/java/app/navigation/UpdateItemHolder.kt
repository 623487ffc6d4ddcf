package app.navigation

import app.account.ObservableViewModel
import app.remote.NewsUpdate

/**
 * Exposes the wrapped update unchanged for binding.
 */
class UpdateItemHolder(
    val mUpdate: NewsUpdate
) : ObservableViewModel()
