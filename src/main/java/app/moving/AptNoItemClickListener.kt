package app.moving

import android.view.View
import android.widget.AdapterView
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceAptNoFragment

/** A picked suite becomes the new address's apartment number; the flow goes back to the address step. */
class AptNoItemClickListener(val fragment: MoveServiceAptNoFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.moveViewModel.newAddress.apartment = fragment.aptNoTextView.text.toString()
        (fragment.activity as MoveServiceActivity).navController.popBackStack()
    }
}
