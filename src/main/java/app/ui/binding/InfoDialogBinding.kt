package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.draratix.mobile.R

/** The views of layout info_dialog (title, message, icon, confirm and close buttons). */
class InfoDialogBinding private constructor(val root: View) {
    val titleView: TextView = root.findViewById(R.id.info_dialog_title)
    val messageView: TextView = root.findViewById(R.id.info_dialog_message)
    val iconView: ImageView = root.findViewById(R.id.info_dialog_icon)
    val confirmButton: Button = root.findViewById(R.id.info_dialog_confirm)
    val closeButton: View = root.findViewById(R.id.info_dialog_close)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = InfoDialogBinding(inflater.inflate(R.layout.info_dialog, null, false))
    }
}
