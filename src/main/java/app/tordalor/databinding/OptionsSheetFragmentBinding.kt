package app.tordalor.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draratix.mobile.R

/** The views of layout options_sheet_fragment: the sheet's title and its list of options. */
class OptionsSheetFragmentBinding private constructor(val root: View) {
    val optionsSheetTitle: TextView = root.findViewById(R.id.options_sheet_title)
    val optionsSheetList: RecyclerView = root.findViewById(R.id.options_sheet_list)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            OptionsSheetFragmentBinding(inflater.inflate(R.layout.options_sheet_fragment, parent, attachToParent))
    }
}
