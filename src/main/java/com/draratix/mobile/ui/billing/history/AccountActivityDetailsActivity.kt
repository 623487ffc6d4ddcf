/*
 * Shows the details of one account activity record, passed in through the intent, as a single
 * data-bound row under a toolbar. createPresenter reads the parcelable extra, casts it to
 * Activity2 and wraps it in a BillingDetailViewModel. onCreate binds that view model to the row,
 * handles taps on the row's subtitle with AccountActivityClickListener, shows no sticky button and
 * creates a LoadingDialog.
 */
package com.draratix.mobile.ui.billing.history

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import app.account.BaseActivity
import app.billing.ui.AccountActivityClickListener
import app.billing.ui.BillingDetailViewModel
import app.billing3.Activity2
import app.ui.binding.SimpleRowBinding
import app.ui.binding.ToolbarLayoutBinding
import dialog.LoadingDialog
import com.draratix.mobile.R

class AccountActivityDetailsActivity : BaseActivity<BillingDetailViewModel>() {

    override fun createPresenter(): BillingDetailViewModel? {

        // The !! throws NullPointerException if the extra is missing, and the cast throws
        // ClassCastException if it holds another type.
        val activity2 =
            this.getIntent().getParcelableExtra<Parcelable>("com.draratix.mobile.activity.PAYMENT_DETAILS")!! as Activity2

        return BillingDetailViewModel(activity2)
    }


    var tracker: LoadingDialog? = null


    override public fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val toolbarLayoutBinding = ToolbarLayoutBinding.inflate(this.getLayoutInflater());
        setContentView(toolbarLayoutBinding.rootView)

        // attachToRoot is true, so the row is added to the content frame directly and needs no
        // addView call.
        val simpleRowBinding =
            DataBindingUtil.inflate<SimpleRowBinding>(
                this.getLayoutInflater(),
                R.layout.include_simple_row,
                toolbarLayoutBinding.contentFrame,
                true,
                null
            );
        simpleRowBinding.item = presenter
        simpleRowBinding.subtitleText.setOnClickListener(AccountActivityClickListener(this, 0))
        setupToolbar()
        setupStickyCta(BaseActivity.ButtonStyle.NONE, null, null)
        // tracker stays null until onCreate reaches this line.
        this.tracker = LoadingDialog(this)
        setTitle(getString(R.string.details))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
