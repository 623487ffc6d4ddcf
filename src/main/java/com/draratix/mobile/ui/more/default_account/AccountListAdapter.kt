/*
 * Shows accounts as a single-selection list. Each Account2 is wrapped in an AccountItem, and
 * selectedPosition decides which item is marked selected when rows bind. The first account flagged
 * active is selected initially. Row clicks go to AccountClickListener, which receives both the
 * adapter and the holder.
 */
package com.draratix.mobile.ui.more.default_account

import accounts.AccountClickListener
import accounts.AccountItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing3.Account2
import androidx.databinding.DataBindingUtil
import app.ui.binding.IconTextBinding
import com.draratix.mobile.R

class AccountListAdapter(
    data: List<Account2>,
    val listener: OnAccountSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Wrapped once at construction, so later changes to the source list are not reflected.
     */
    val items = ArrayList<AccountItem>(data.size).apply {
        data.forEach { add(AccountItem(it)) }
    }
    // position of the active account, -1 if none
    var selectedPosition: Int = data.indexOfFirst(Account2::active)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        viewHolder as AccountViewHolder
        // Recomputed on every bind, so changing selectedPosition redraws nothing until the
        // affected rows are rebound.
        items[i].selected = i == selectedPosition
        viewHolder.binding.item = items[i]
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return AccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_default_account_list_item, parent, false))
    }

    inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The item layout must be a data-binding layout for IconTextBinding, or the non-null
         * assertion throws.
         */
        val binding: IconTextBinding = DataBindingUtil.bind<IconTextBinding>(view)!!

        init {
            view.setOnClickListener(AccountClickListener(this@AccountListAdapter, this))
        }
    }

    fun interface OnAccountSelectedListener {
        fun onAccountSelected(account: Account2?)
    }
}
