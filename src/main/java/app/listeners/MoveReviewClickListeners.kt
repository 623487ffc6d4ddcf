package app.listeners

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.draratix.mobile.R
import com.draratix.mobile.ui.more.moving.move_service.MoveReviewSubmitFragment
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity
import app.bill.report.BillReportFragment
import app.wallet.BillingFragment
import app.wallet.BillingPresenter
import android.content.Intent

/** Review-submit "edit" links of the move flow: each opens the step whose answer it shows. R8-merged: kind 1 is the
 *  wallet billing screen's retry text (reloads the bills). */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) { ((target as BillingFragment).viewModel as BillingPresenter).loadBills(); return }
        val fragment = target as MoveReviewSubmitFragment
        fragment.sharedViewModel.isEditingAddress = true
        // the step opens in its review-edit mode (Save, Back keeps the address) on the new address the review holds
        val address = fragment.sharedViewModel.newAddress
        fragment.findNavController().navigate(R.id.move_dob_address, bundleOf("ReviewEdit" to true, "isEdit" to true,
            "ReviewZip" to address.zipCode, "ReviewAddress" to address.street, "ReviewApt" to address.apartmentUnitNo))
    }
}

class IconClickListener(private val fragment: MoveReviewSubmitFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.sharedViewModel.isEditingMailAddress = true
        // the step opens on the final-bill address the review shows, as MoveMailAddressFragment reads it
        val address = fragment.sharedViewModel.primaryAddress
        fragment.findNavController().navigate(R.id.move_length_ssn, bundleOf("ReviewMail" to true,
            "ReviewStreet" to address.street, "ReviewCity" to (address.city ?: ""), "ReviewZip" to address.zipCode,
            "ReviewState" to (address.state?.name ?: "")))
    }
}

/** R8-merged: 1 wallet billing pays the bill, 2 bill report opens the storm-mode payment, 3 move review goes back. */
class BillPayClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as BillingFragment).startPayment()
            2 -> (target as BillReportFragment).let { it.startActivity(Intent(it.requireActivity(), StormPayBillActivity::class.java).putExtra("isStormMode", true)) }
            else -> (target as MoveReviewSubmitFragment).findNavController().popBackStack()
        }
    }
}
