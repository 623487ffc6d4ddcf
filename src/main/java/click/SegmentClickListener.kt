package click

import android.app.AlertDialog
import android.view.View
import com.draratix.mobile.R
import com.draratix.mobile.ui.more.moving.stop_service.DateSelectionFragment

/** The stop-date screen's info icon: explains which stop dates can be chosen. */
class SegmentClickListener(private val kind: Int, private val fragment: DateSelectionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context).setTitle(context.getString(R.string.move_stop_date_info_message)).setMessage(context.getString(R.string.move_stop_date_info_title))
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
