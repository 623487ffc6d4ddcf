/*
 * Hosts the nickname fragment in a single container and owns the sticky save button below it,
 * which starts disabled. When the button is tapped, the fragment is found again by a fixed tag.
 * Its presenter supplies the current account and the entered nickname, which go to the
 * repository's updateNickname with a RefreshCallback built on the fragment.
 */
package com.draratix.mobile.ui.more.account_nickname

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.account.BaseActivity
import base.BaseViewModel as BasePresenter
import com.draratix.mobile.R
import app.listeners.RefreshCallback
import app.ui.nickname.NicknameFragment as EditAccountNicknameFragment
import app.ui.nickname.NicknameViewModel as EditAccountNicknamePresenter

class EditAccountNicknameActivity : BaseActivity<BasePresenter>() {
    /**
     * The same tag is used by replace and by findFragmentByTag, so the two must match.
     */
    val nicknameFragmentTag =
            "com.draratix.mobile.ui.more.account_nickname.EditAccountNicknameFragment"

    /**
     * The activity's presenter is plain; the nickname logic is reached through the fragment's
     * presenter.
     */
    override fun createPresenter(): BasePresenter {
        return BasePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated afterwards use it.
        if (intent.getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.AppTheme_Storm_NoActionBar)
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_host)

        setupToolbar()

        setStickyCta(
            BaseActivity.ButtonStyle.PRIMARY,
            getString(R.string.nickname_save),
            null
        )

        setStickyButtonEnabled(false)

        title = getString(R.string.account_nickname_title)

        val fragment = EditAccountNicknameFragment()

        // This runs on every onCreate, so a fragment restored into the container is replaced by a
        // new one.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment, nicknameFragmentTag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

        transaction.commit()
    }

    override fun onStickyCTAClick(v: View?) {
        val editNicknameFragment: EditAccountNicknameFragment? = supportFragmentManager.findFragmentByTag(nicknameFragmentTag) as EditAccountNicknameFragment?
        if (editNicknameFragment != null) {
            editNicknameFragment.loadingDialog.show()
            // The fragment's presenter must be the nickname view model, or this cast throws.
            val account = (editNicknameFragment.presenter as EditAccountNicknamePresenter).repository.getCurrentAccount()
            if (account != null) {
                val accountId = account.id
                if (accountId != null) {
                    val nicknamePresenter = editNicknameFragment.presenter as EditAccountNicknamePresenter
                    val accountNickname = nicknamePresenter.getNickname()
                    // This is reached only when both the account and its id are non-null.
                    nicknamePresenter.repository.updateNickname(
                        accountId,
                        accountNickname,
                        RefreshCallback(editNicknameFragment, 1)
                    )
                }
            }
        }
    }
}
