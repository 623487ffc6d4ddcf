/*
 * Maps presenter property-change ids to UI updates. One id rebuilds the list adapter from the
 * presenter's accounts; the other mirrors continueEnabled onto the action button. Any other id is
 * ignored.
 */
package com.draratix.mobile.ui.more.default_account

import accounts.DefaultAccountPresenter

class AccountStateHandler(
    private val activity: DefaultAccountActivity
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        when (id) {
            // account list changed
            241 -> {
                // A fresh adapter recomputes its selection from the accounts' active flags.
                activity.accountList.adapter =
                    AccountListAdapter(
                        (activity.presenter as DefaultAccountPresenter).accounts,
                        activity
                    )
            }
            // continue state changed
            922 -> {
                activity.rootBinding.actionButton.isEnabled = (activity.presenter as DefaultAccountPresenter).continueEnabled
            }
        }
    }
}
