/*
 * Handles a tap in the street suggestion list by taking the text field's content as the new
 * street, clearing the secondary line and the apartment number list, and then popping the
 * navigation back stack to return to the previous screen.
 */
package app.moving

import android.view.View
import android.widget.AdapterView
import com.draratix.mobile.ui.more.moving.move_service.AddressAutoPopulateFragment
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity

class AddressItemClickListener(val fragment: AddressAutoPopulateFragment): AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.viewModel.newAddress.street = fragment.textView.text.toString()
        fragment.viewModel.newAddress.secondaryLine = ""
        fragment.viewModel.aptNumbers = emptyList()
        (fragment.activity as MoveServiceActivity).navController.popBackStack()
    }
}
