package app.billing.wallet

import app.account.ObservableViewModel
import app.render.MiscUtils

class ToggleViewModel(text: String, enabled: Boolean) : ObservableViewModel() {

    // 940 and 296 are the data binding ids notified on change
    var text: String by MiscUtils.createDescriptor(this, null, text, 940)
    var isEnabled: Boolean by MiscUtils.createDescriptor(this, null, enabled, 296)

}
