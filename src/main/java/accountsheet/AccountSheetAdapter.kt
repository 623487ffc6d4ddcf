/*
 * Binds each AccountSheetItem to an item_account_sheet row and decides, row by row, whether that
 * row can be tapped. A row counts as inactive when its account has autopay set or its status
 * equals "Inactive" in any letter case. An inactive row is cleared of its listener and disabled
 * only when disableInactive is true and the production environment is Brand.BGE. Every other row
 * gets the constructor's listener and is re-enabled.
 */
package accountsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.Environments
import app.config.service.Brand
import app.ui.binding.ItemBindingBase4
import com.draratix.mobile.R

class AccountSheetAdapter(
    private val premises: List<AccountSheetItem>,
    private val disableInactive: Boolean,
    private val listener: AccountPickerClickListener?
) : RecyclerView.Adapter<AccountSheetAdapter.AccountViewHolder>() {

    class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The `!!` throws if the inflated view carries no data binding of this type.
         */
        val binding = DataBindingUtil.bind<ItemBindingBase4>(view)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.item_account_sheet,
            parent,
            false
        )
        return AccountViewHolder(layout)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        // The item is bound first, then its listener is replaced below, so the binding observes
        // the item whose listener changes.
        holder.binding.viewModel = premises[position]

        // Example: an account with autopay true and status "Active" still counts as inactive here.
        val isInactive = premises[position]._account.autopay ||
                premises[position]._account.status.equals("Inactive", ignoreCase = true)

        val itemView = holder.itemView
        // Inactive accounts can only be made unselectable for BGE
        when {
            isInactive && disableInactive && Environments.PROD_ENVIRONMENT == Brand.BGE -> {
                premises[position].clickListener = null
                itemView.isClickable = false
                itemView.isEnabled = false
            }
            else -> {
                premises[position].clickListener = listener
                itemView.isClickable = true
                itemView.isEnabled = true
            }
        }
    }

    override fun getItemCount() = premises.size
}
