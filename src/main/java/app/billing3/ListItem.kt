package app.billing3

import P4.BillingEntryAdapter
import P4.BillingEntryListItem

/**
 * View type 1 identifies this row kind for the adapter.
 */
class ListItem(mItem: Activity2, val listener: BillingEntryAdapter.Listener?) : Listable {

    val item = mItem

    override fun viewType() = 1

    override fun createItem() = BillingEntryListItem(this)
}
