/*
 * Shows a list of AccountSummaryItem rows in a RecyclerView, binding each item to a data-bound row
 * as its model. A null list counts as empty. Every row view created gets an
 * AccountRowClickListener holding this adapter and the row's holder, so it can reach the list, the
 * fragment and selectedPosition.
 */
package app.move.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding
import com.draratix.mobile.R
import com.draratix.mobile.ui.unauthenticated.moving.move_service.AccountSelectionFragment

class AccountSelectionAdapter(
    @JvmField val accounts: ArrayList<AccountSummaryItem>?,
    @JvmField val fragment: AccountSelectionFragment
) : RecyclerView.Adapter<AccountSelectionAdapter.AccountViewHolder>() {

    /**
     * Starts at -1, meaning no row is selected yet, because no valid adapter position is negative.
     */
    @JvmField var selectedPosition = -1;

    override fun getItemCount(): Int {
        // A null list gives 0, so onBindViewHolder is only called while accounts is non-null.
        return accounts?.size ?: 0
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val accountDetail = accounts?.get(position);
        holder.binding.model = accountDetail
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.fragment_unauth_alt_list_item, parent, false)

        return AccountViewHolder(view)
    }

    inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the holder is created if the inflated row layout has no data binding.
         */
        val binding = DataBindingUtil.bind<ImageTextBinding>(view)!!

        init {
            // The listener is set once per holder, not per bind, because the holder is reused
            // across positions.
            view.setOnClickListener(AccountRowClickListener(
                this@AccountSelectionAdapter,
                this)
            )
        }
    }
}
