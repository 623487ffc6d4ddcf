/*
 * Keeps one Credentials value, mUpdate, on an ObservableViewModel.
 */
package app.navigation

import app.account.ObservableViewModel
import app.billing3.Credentials

class UpdateItemHolder(
    val mUpdate: Credentials
) : ObservableViewModel()
