package app.ui.nickname

import app.account.AccountViewModel
import app.binding.ChangeNotifyingProperty
import app.render.MiscUtils

class NicknameViewModel : AccountViewModel() {

    /**
     * Starts as an empty string; code 15 is the one NicknameFragment handles after a nickname
     * change.
     */
    val accountNicknameDelegate: ChangeNotifyingProperty = MiscUtils.observableProperty(this, null, "", intArrayOf(15, 705, 693))

    var accountNickname: String by accountNicknameDelegate
}
