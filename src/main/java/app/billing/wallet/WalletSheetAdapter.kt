package app.billing.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.billing3.ItemViewHolder
import app.billing3.Listable
import app.billing3.PaymentCard
import app.service.StringResolver
import app.ui.binding.TextRowBinding
import app.ui.binding.WalletItemRowBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.BR
import com.draratix.mobile.R
import kotlin.experimental.and

/**
 * walletFlags is a bit set: 0x1 and 0x2 each disable the matching action row and any card whose
 * flags equal that value.
 */
class WalletSheetAdapter(walletItems: List<PaymentCard>,
                         selectedItem: PaymentCard?,
                         private val walletFlags: Byte,
                         private val selectionListener: (
                                 position: Int, walletEntry: PaymentCard) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved once from the application service factory when the adapter is built.
     */
    private val resources: StringResolver = DraratixMobileApplication.Services.serviceFactory.stringResolver

    private val items: MutableList<Listable<*>> = mutableListOf()

    init {
        // a selected item that is preferred or has no holder name goes at the top
        if (selectedItem != null && (selectedItem.preferred || selectedItem.holderName == null)) {
            items.add(WalletItemEntry(selectedItem, true))
        }

        // Row positions are offset by one when that top entry is present.
        walletItems.forEachIndexed { _, walletItem ->
            // a wallet item counts as selected when it is the selected item
            val isSelected: Boolean = selectedItem != null && walletItem == selectedItem
            items.add(WalletItemEntry(walletItem, isSelected))
        }

        // An action row is enabled only while its bit is clear, e.g. flags 0x01 disables the first
        // row and keeps the second enabled; 0x03 disables both.
        items.add(FirstActionItem((walletFlags and 0x1) != 0x1.toByte()))
        items.add(SecondActionItem((walletFlags and 0x2) != 0x2.toByte()))
    }

    inner class WalletItemEntry(val walletItem: PaymentCard,
                                private val selected: Boolean) : Listable<WalletItemViewModel> {
        /**
         * View types 0, 1 and 2 must match the cases in onCreateViewHolder, which throws for any
         * other value.
         */
        override fun size(): Int = 0
        override fun viewModel(): WalletItemViewModel {
                // A new view model is built on every read of data, so nothing set on an earlier
                // instance carries over.
                val viewModel = WalletItemViewModel(walletItem)
                val wi = viewModel.walletItem

                // a wallet item is unusable when its flag is blocked by the sheet flags, or it is expired or invalid
                viewModel.isEnabled = (wi.flags != 1 || (walletFlags and 0x1) != 0x1.toByte())
                        && (wi.flags != 2 || (walletFlags and 0x2) != 0x2.toByte())
                        && !wi.isExpired
                        && !wi.isInvalid

                // A disabled card is never shown as selected, even when it matches the selected
                // item.
                viewModel.isSelected = selected && viewModel.isEnabled

                return viewModel
        }
    }

    inner class FirstActionItem(private val enabled: Boolean) : Listable<ToggleViewModel> {
        override fun size(): Int = 1
        override fun viewModel(): ToggleViewModel {
            return ToggleViewModel(resources.resolve(R.string.wallet_with_ebt), enabled)
        }
    }

    inner class SecondActionItem(private val enabled: Boolean) : Listable<ToggleViewModel> {
        override fun size(): Int = 2
        override fun viewModel(): ToggleViewModel {
            return ToggleViewModel(resources.resolve(R.string.wallet_with_coupons), enabled)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].size()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // inflate the row layout that fits the view type
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // bind to a populated wallet item
            0 -> {
                val binding = WalletItemRowBinding.inflate(inflater, parent, false)
                ItemViewHolder<ViewDataBinding, Listable<*>>(binding)
            }
            // bind to action items
            1, 2 -> {
                val binding = TextRowBinding.inflate(inflater, parent, false)
                ItemViewHolder<ViewDataBinding, Listable<*>>(binding)
            }
            else -> throw RuntimeException("Attempt to create view holder for undefined type in WalletSheetAdapter")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // apply the list item to our generic item view holder, then bind it to the view
        val listItem = items[position]
        // Every holder made by onCreateViewHolder is an ItemViewHolder, so this cast holds for all
        // rows.
        val item = holder as ItemViewHolder<*, *>
        val itemData = listItem.viewModel()

        // set the item within the view holder and bind it
        item.binding.setVariable(BR.viewModel, itemData)
        item.binding.executePendingBindings()
        // The reported position indexes the adapter's rows, not walletItems; with a top entry,
        // walletItems[0] is reported as 1.
        item.itemView.setOnClickListener {
            val entry = items[position]
            // Clicks on action rows are ignored.
            if (entry is WalletItemEntry) {
                selectionListener.invoke(position, entry.walletItem)
            }
        }
    }

}
