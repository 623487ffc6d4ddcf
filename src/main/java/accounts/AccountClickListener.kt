package accounts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draratix.mobile.ui.more.default_account.AccountListAdapter

/** A tap on an account row: that row becomes the selection and the adapter's listener gets its account. */
class AccountClickListener(
    private val adapter: AccountListAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        if (previous >= 0) adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        adapter.listener.onAccountSelected(adapter.items[position].account)
    }
}
