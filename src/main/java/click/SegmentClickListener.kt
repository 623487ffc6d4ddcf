package click

import android.app.AlertDialog
import android.view.View
import com.draratix.mobile.ui.more.moving.stop_service.DateSelectionFragment

/** The stop-date screen's info icon: explains which stop dates can be chosen. */
class SegmentClickListener(private val kind: Int, private val fragment: DateSelectionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context).setTitle(context.getString(2132018696)).setMessage(context.getString(2132018697))
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
