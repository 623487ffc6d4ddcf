/*
 * Shows a bottom sheet listing options passed in through fragment arguments. It can show a title
 * and tells a Callback which option id was chosen or that the sheet was cancelled. The call order
 * matters. onAttach resolves the callback. onCreate disables dragging and sets the theme before
 * the base class builds the dialog. onViewCreated then reads "KEY_TITLE" and "KEY_LIST" and binds
 * OptionsAdapter. A tap in the adapter reports a position, the fragment turns it into the item's
 * id, and then the sheet is dismissed. Cancelling without choosing calls onCancelled instead.
 */
package app.tordalor

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draratix.mobile.R
import app.tordalor.databinding.OptionsSheetFragmentBinding
import app.ui.binding.SummaryRowViews

class OptionsSheetFragment : BaseSheetDialogFragment() {

    private lateinit var sheetTitle: TextView
    private lateinit var sheetList: RecyclerView
    /**
     * Can be set from outside. onAttach overwrites it whenever the parent fragment or host
     * activity implements Callback.
     */
    @JvmField var callback: Callback? = null
    /**
     * Replaced by the argument list in onViewCreated; the adapter and the click handler share that
     * same list.
     */
    private var items = arrayListOf<OptionSheetItem>()

    // Receives the selected option or the cancellation of the sheet
    interface Callback {
        fun onOptionSelected(option: Int)
        fun onCancelled()
    }

    /**
     * Data class for each option that will be shown.
     */
    data class OptionSheetItem(val id: Int, val title: String, val icon: Int) : Parcelable {
        /**
         * Same fields with title first. Its parameter types differ in order from the primary
         * constructor, so the overloads do not clash.
         */
        constructor(title: String, id: Int, icon: Int) : this(id, title, icon)

        /**
         * Uses -1 as the icon, which the adapter treats as "no icon" because only values above 0
         * are shown.
         */
        constructor(id: Int, title: String) : this(id, title, -1)

        /**
         * Write order id, title, icon must match the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            parcel.writeInt(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OptionSheetItem> {
                override fun createFromParcel(parcel: Parcel): OptionSheetItem {
                    val id = parcel.readInt()
                    // A null title read from the parcel becomes an empty string.
                    val title = parcel.readString() ?: ""
                    val icon = parcel.readInt()
                    return OptionSheetItem(id, title, icon)
                }

                override fun newArray(size: Int): Array<OptionSheetItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Adapter showing the options; reports the position of a clicked option.
    class OptionsAdapter(
        private val items: ArrayList<OptionSheetItem>,
        val onItemClick: (Int) -> Unit
    ) :
        RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

        class OptionViewHolder(val holder: SummaryRowViews) : RecyclerView.ViewHolder(holder.container)

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(optionVH: OptionViewHolder, position: Int) {
            val item = items[position]
            val holder = optionVH.holder
            // Icons of 0 or -1 hide the ImageView entirely, so the label moves into that space.
            if (item.icon > 0) {
                holder.icon.setImageResource(item.icon)
                holder.icon.visibility = View.VISIBLE
            } else {
                holder.icon.visibility = View.GONE
            }
            holder.label.text = item.title
            // Passes the position captured at bind time. The fragment's handler maps it to the
            // item id.
            optionVH.itemView.setOnClickListener {
                onItemClick.invoke(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.options_sheet_item, parent, false)

            // Fails fast with the resource name if options_sheet_item lacks the icon view.
            val icon = view.findViewById<ImageView>(R.id.options_sheet_item_icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.options_sheet_item_icon)
                )
            val label = view.findViewById<TextView>(R.id.options_sheet_item_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.options_sheet_item_label)
                )
            // The layout root must be a LinearLayout; any other root makes this cast throw.
            return OptionViewHolder(SummaryRowViews(view as LinearLayout, icon, label))
        }
    }

    // Sets the sheet's style and theme.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // disableDrag() runs before setStyle, and setStyle must come before the dialog is created to take
        // effect.
        disableDrag()
        // BaseSheetDialogFragment passes this theme to WideBottomSheetDialog through the
        // fragment's theme.
        setStyle(STYLE_NORMAL, R.style.TouToolbar_BottomSheetDialogTheme)
    }

    /**
     * Inflates the view for the fragment and keeps references to the title and the list.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Only the title and list views are kept; the binding itself is not stored.
        val binding = OptionsSheetFragmentBinding.inflate(inflater, container, false)
        sheetTitle = binding.optionsSheetTitle
        sheetList = binding.optionsSheetList
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            val title = getString("KEY_TITLE")
            // A missing or blank title, such as "  ", hides the title row.
            if (title == null || title.isBlank()) {
                sheetTitle.visibility = View.GONE
            } else {
                sheetTitle.visibility = View.VISIBLE
                sheetTitle.text = title
            }

            // Arguments must contain "KEY_LIST"; the cast to a non-null list throws when it is
            // absent.
            items = getParcelableArrayList<OptionSheetItem>("KEY_LIST") as ArrayList<OptionSheetItem>
            sheetList.adapter = OptionsAdapter(items) {
                // Reports the item id, not the position. For example, with ids [10, 20, 30],
                // tapping position 2 sends 30. Dismissing afterwards does not go through onCancel,
                // so onCancelled is not also called.
                callback?.onOptionSelected(items[it].id)
                dialog?.dismiss()
            }
        }
    }

    // Attaches a show listener to the dialog built by the base class.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Replaces any show listener set on the dialog earlier.
            it.setOnShowListener(StartServicePresenter(this))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Reached only when the sheet is cancelled, for example by back press or an outside tap,
        // not after a selection.
        callback?.onCancelled()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment takes priority. The activity is used only when the parent does not
        // implement Callback.
        val frag = parentFragment
        if (frag is Callback) {
            callback = frag
        } else {
            when (val hostActivity = activity) {
                is Callback -> { callback = hostActivity }
            }
        }
    }
}
