package app.billing3

import history.BillingEntryListItem

/**
 * One billing history row (view type 1 for the adapter); listener receives the row's clicks.
 */
class ListItem(mItem: Activity2, @JvmField val listener: Any?) : Listable<ListItem> {

    @JvmField val item = mItem

    fun viewType() = 1

    override fun size() = 1

    override fun viewModel() = this

    fun createItem() = BillingEntryListItem(this)
}
