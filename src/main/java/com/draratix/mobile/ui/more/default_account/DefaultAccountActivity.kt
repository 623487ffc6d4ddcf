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
     * Lazy so the same instance is added in onCreate and removed in onDestroy.
     */
    private val lifecycleListener: Observable.OnPropertyChangedCallback by lazy {
        adaptIntListener(this, AccountStateHandler(this))
    }

    override fun createPresenter(): BasePresenter {
        return DefaultAccountPresenter()
    }

    override fun onAccountSelected(account: Account2?) {
        (presenter as DefaultAccountPresenter).selectedAccount = account
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so the views inflate with it.
        if (intent.getBooleanExtra("isStormMode", false)) {
            setTheme(2132082715)
        }
        super.onCreate(savedInstanceState)

        rootBinding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)
        // Inflated without attaching, then added to the content frame by hand.
        accountList = layoutInflater.inflate(2131558514, rootBinding.contentFrame, false) as RecyclerView
        rootBinding.contentFrame.addView(accountList)
        fullScreenLoader = LoadingDialog(this)

        setupToolbar()

        setStickyCta(
            BaseActivity.ButtonStyle.PRIMARY,
            getString(2132017928),
            null
        )

        setStickyButtonEnabled(false)

        title = getString(2132018545)

        (presenter as DefaultAccountPresenter).addListener(lifecycleListener)
        val defaultAccountPresenter = presenter as DefaultAccountPresenter
        // The observer is passed the presenter, which receives the repository's account updates.
        defaultAccountPresenter.repository.subscribe(AccountObserver(defaultAccountPresenter))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131689473, menu)
        return true
    }

    override fun onDestroy() {
        (presenter as DefaultAccountPresenter).removeListener(lifecycleListener)
        fullScreenLoader.dismiss()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_help -> {
                val intent = Intent(this, ModalActivity::class.java)
                intent.putExtra("modalTitle", getString(2132018545))
                intent.putExtra("modalImage", 2131231581)
                intent.putExtra("modalBody", getString(2132018535))
                startActivity(intent)
                logEvent(Analytics, Analytics.Event.default_account_help)
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                // Unhandled items are passed to the context-menu handler.
                onContextItemSelected(item)
            }
        }
    }

    override fun onStickyCTAClick(v: View?) {
        // The loader is shown even with no account selected, and then nothing dismisses it here.
        fullScreenLoader.show()
        if ((presenter as DefaultAccountPresenter).selectedAccount != null) {
            trackEvent("SetDefaultAcctChange")
            val defaultAccountPresenter = presenter as DefaultAccountPresenter
            defaultAccountPresenter.repository.setDefaultAccount(
                defaultAccountPresenter.selectedAccount!!,
                PowerStateConsumer(this)
            )
        }
    }
}
