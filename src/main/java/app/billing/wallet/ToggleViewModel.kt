package app.billing.wallet

import app.account.ObservableViewModel
import app.render.MiscUtils

class ToggleViewModel(text: String, enabled: Boolean) : ObservableViewModel() {

    // 296 is the data binding id notified on change
    var text: String by MiscUtils.createDescriptor(this, null, text, 296)
    /**
     * isEnabled shares id 296 with text, so a change to either raises the same notification.
     */
    var isEnabled: Boolean by MiscUtils.createDescriptor(this, null, enabled, 296)

}
