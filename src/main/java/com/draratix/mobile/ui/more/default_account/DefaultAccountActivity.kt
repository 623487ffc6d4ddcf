/*
 * Lets the user choose a default account. It inflates a toolbar layout and inserts a RecyclerView
 * into its content frame. Presenter property changes reach AccountStateHandler through a listener
 * added in onCreate and removed in onDestroy. The adapter stores the selected account on the
 * presenter. Tapping the sticky button shows a loader and, when a selection exists, passes it to
 * setDefaultAccount with a PowerStateConsumer bound to this activity.
 */
package com.draratix.mobile.ui.more.default_account

import accounts.DefaultAccountPresenter
import accounts.PowerStateConsumer
import analytics.logEvent
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseActivity
import base.BaseViewModel as BasePresenter
import app.billing3.Account2
import androidx.databinding.Observable
import com.draratix.mobile.R
import com.draratix.mobile.ui.common.ModalActivity
import analytics.Analytics
import app.binding.adaptIntListener
import app.ui.binding.ToolbarLayoutBinding
import dialog.LoadingDialog
import observers.AccountObserver
import tracking.trackEvent

class DefaultAccountActivity : BaseActivity<BasePresenter>(), AccountListAdapter.OnAccountSelectedListener {
    lateinit var rootBinding: ToolbarLayoutBinding
    lateinit var accountList: RecyclerView
    lateinit var fullScreenLoader: LoadingDialog
    /**
     * Lazy, so the same callback instance is both added and removed; a new instance would not
     * match in removeListener.
     */
    private val lifecycleListener: Observable.OnPropertyChangedCallback by lazy {
        adaptIntListener(this, AccountStateHandler(this))
    }

    /**
     * Every presenter cast in this class depends on this returning a DefaultAccountPresenter.
     */
    override fun createPresenter(): BasePresenter {
        return DefaultAccountPresenter()
    }

    /**
     * A null account clears the stored selection.
     */
    override fun onAccountSelected(account: Account2?) {
        (presenter as DefaultAccountPresenter).selectedAccount = account
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that inflated views pick it up.
        if (intent.getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.AppTheme_Storm_NoActionBar)
        }
        super.onCreate(savedInstanceState)

        rootBinding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)
        // The parent supplies layout params while attachToRoot stays false, and the view is then
        // added explicitly; the layout root must be a RecyclerView, or the cast throws.
        accountList = layoutInflater.inflate(R.layout.fragment_default_account_list, rootBinding.contentFrame, false) as RecyclerView
        rootBinding.contentFrame.addView(accountList)
        fullScreenLoader = LoadingDialog(this)

        setupToolbar()

        setStickyCta(
            BaseActivity.ButtonStyle.PRIMARY,
            getString(R.string.default_account_save),
            null
        )

        setStickyButtonEnabled(false)

        title = getString(R.string.default_account_title)

        (presenter as DefaultAccountPresenter).addListener(lifecycleListener)
        // The listener is registered before subscribing, so changes fired during subscribe already
        // reach the handler.
        val defaultAccountPresenter = presenter as DefaultAccountPresenter
        defaultAccountPresenter.repository.subscribe(AccountObserver(defaultAccountPresenter))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_default_account, menu)
        return true
    }

    override fun onDestroy() {
        (presenter as DefaultAccountPresenter).removeListener(lifecycleListener)
        // The loader created in onCreate is dismissed here, after the listener is detached and
        // before super.onDestroy.
        fullScreenLoader.dismiss()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_help -> {
                val intent = Intent(this, ModalActivity::class.java)
                intent.putExtra("modalTitle", getString(R.string.default_account_title))
                intent.putExtra("modalImage", R.drawable.img_default_account_help)
                intent.putExtra("modalBody", getString(R.string.default_account_help_body))
                startActivity(intent)
                // The event is logged after the modal is started.
                logEvent(Analytics, Analytics.Event.default_account_help)
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                // Unmatched items fall through to onContextItemSelected, whose result is returned.
                onContextItemSelected(item)
            }
        }
    }

    override fun onStickyCTAClick(v: View?) {
        fullScreenLoader.show()
        if ((presenter as DefaultAccountPresenter).selectedAccount != null) {
            trackEvent("SetDefaultAcctChange")
            val defaultAccountPresenter = presenter as DefaultAccountPresenter
            // The non-null assertion relies on the check just above on the same presenter;
            // PowerStateConsumer receives the result for this activity.
            defaultAccountPresenter.repository.setDefaultAccount(
                defaultAccountPresenter.selectedAccount!!,
                PowerStateConsumer(this)
            )
        }
    }
}
