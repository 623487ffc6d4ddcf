package app.ui.nickname

import app.account.AccountViewModel
import app.binding.ChangeNotifyingProperty
import app.render.MiscUtils

class NicknameViewModel : AccountViewModel() {

    /**
     * Starts as an empty string; code 15 is the one NicknameFragment handles after a nickname
     * change.
     */
    val accountNicknameDelegate: ChangeNotifyingProperty<String> = MiscUtils.observableProperty(this, null, "", intArrayOf(15, 705, 693))

    var accountNickname: String by accountNicknameDelegate

    val moveServiceApi get() = accountService

    val repository get() = moveServiceApi

    fun getNickname() = accountNickname

    /** The list reloaded after a save: the fragment reloads the nickname from the account (210), then the save state and the loading dialog (15). */
    override fun onLoaded() = notifyFieldChanged(210)
}
