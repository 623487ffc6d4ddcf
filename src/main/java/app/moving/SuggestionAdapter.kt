/*
 * Backs the street autocomplete drop-down with an items list kept apart from ArrayAdapter's own
 * storage. Replacing the list redraws the drop-down, and the filter hands back every item
 * unfiltered.
 */
package app.moving

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

class SuggestionAdapter(context: Context? ) : ArrayAdapter<String>(context!!, android.R.layout.simple_dropdown_item_1line), Filterable {
    var items: ArrayList<String> = ArrayList<String>()
    set(data) {
        field = data
        notifyDataSetChanged()
    }

    /**
     * The count and the items come from items, not from ArrayAdapter's internal list, which
     * nothing here fills.
     */
    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // Any non-null constraint returns all items, while a null one leaves the count at
                // 0, which publishResults treats as no data.
                constraint?.let {
                    filterResults.values = items;
                    filterResults.count = items.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }

        }
    }

    override fun getItem(position: Int): String {
        return items[position]
    }
}
