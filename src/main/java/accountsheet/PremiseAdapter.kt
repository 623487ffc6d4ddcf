/*
 * Shows a list of PremiseItem objects as view_premise_row rows. Each row is bound by handing its
 * PremiseItem to the binding's setIcon, and the item count follows the list given to the
 * constructor.
 */
package accountsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextBinding2
import com.draratix.mobile.R

class PremiseAdapter(
    private val premiseItems: ArrayList<PremiseItem>
) : RecyclerView.Adapter<PremiseAdapter.PremiseViewHolder>() {

    class PremiseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The `!!` throws if the row view carries no data binding of this type.
         */
        val binding = DataBindingUtil.bind<IconTextBinding2>(view)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiseViewHolder {
        // Layout of a single premise row
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.view_premise_row,
            parent,
            false
        )
        return PremiseViewHolder(layout)
    }

    override fun onBindViewHolder(holder: PremiseViewHolder, position: Int) {
        holder.binding.setIcon(premiseItems[position])
    }

    override fun getItemCount() = premiseItems.size
}
