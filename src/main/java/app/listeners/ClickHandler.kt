/*
 * Handles clicks on three different fragments and picks the action by the kind number given at
 * construction. Kind 0 shows the outage reporting host, kind 1 opens the security question picker,
 * and any other kind shows an info dialog about move service charges.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.account.BaseFragment
import app.tordalor.InfoDialogFragment
import app.registration.RegistrationFormViewModel
import com.draratix.mobile.R
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceCompleteFragment
import com.draratix.mobile.ui.unauthenticated.registration.SecurityQuestionFragment
import com.draratix.mobile.ui.unauthenticated.registration.SelectQuestionActivity

/**
 * Each kind casts target to one fixed fragment type, so a kind paired with the wrong fragment
 * fails with a ClassCastException when clicked.
 */
class ClickHandler(private val target: BaseFragment<*>, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as OutageFragment
                // When the fragment is not attached to a MainActivity, the click does nothing.
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).showFragment(R.id.outage_reporting_main_nav_host_fragment_container, true)
                }
            }
            1 -> {
                val fragment = target as SecurityQuestionFragment
                val viewModel = fragment.viewModel as RegistrationFormViewModel
                // When there are no options to choose from, no picker is opened.
                val options = viewModel.options ?: return

                val intent = Intent(fragment.activity, SelectQuestionActivity::class.java).apply {
                    putStringArrayListExtra("questions", ArrayList(options))
                    putExtra("selectedIndex", viewModel.selectedOptionIndex)
                    // The index of the other selected question is passed as an index to leave out
                    // of the picker; when none is set, the list is sent empty.
                    val omit = ArrayList<Int>()
                    viewModel.selectedOtherIndex?.let { omit.add(it) }
                    putIntegerArrayListExtra("omittedIndices", omit)
                }
                // Request code 867 is what the fragment's result handling has to match to read the
                // chosen question.
                fragment.startActivityForResult(intent, 867, null)
            }
            else -> {
                val fragment = target as MoveServiceCompleteFragment
                val title = fragment.serviceLocator.resolveFormatted(R.string.move_service_charge_other_title)
                val message = fragment.serviceLocator.resolve(R.string.move_service_charge_other_desc)
                // The tag "moveChargeInfo" names the dialog in the parent fragment manager.
                InfoDialogFragment(title, 0, message).show(fragment.parentFragmentManager, "moveChargeInfo")
            }
        }
    }
}
