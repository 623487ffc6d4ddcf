package com.draratix.mobile.ui.more.moving.move_service

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.moving.FinishWithResultListener
import com.draratix.mobile.R

/** The move graph's confirmationFragment, where MoveServiceActivity's Back on the summary goes: asks, as the flow's other exits do, before leaving. */
class MoveExitConfirmationFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.move_exit_title).setMessage(R.string.move_exit_message)
        .setPositiveButton(R.string.yes, FinishWithResultListener(requireActivity() as MoveServiceActivity))
        .setNegativeButton(R.string.no, null).create()
}
