/*
 * Base fragment for account screens that keeps a picker theme, resets loading and hooks
 * accessibility actions onto outage texts and the picker button when its view is created. Each
 * hook is skipped when the layout lacks that view. Pressing the picker opens an account sheet.
 * Dismissing it runs AccountChangeHandler, which refreshes the title and bottom-text bindings that
 * onResume also refreshes and records an account-change analytics event.
 */
package app.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import accountsheet.AccountSheetDialogFragment
import analytics.Analytics
import com.draratix.mobile.BR
import com.draratix.mobile.R
import app.binding.AccessibilityUtils
import app.binding.AnalyticsEvents
import events.EventLogger

abstract class BaseAccountFragment<VM : AccountViewModel> : BaseFragment<VM>() {
    /**
     * Kept on the fragment so that a theme chosen before the view exists is applied in
     * onViewCreated.
     */
    private var pickerTheme = AccountViewModel.PickerTheme.ON_WHITE

    /**
     * Re-notifies on every resume so that bound views re-read the title and bottom text when the
     * fragment returns.
     */
    override fun onResume() {
        super.onResume()
        viewModel.notifyFieldChanged(BR.title)
        viewModel.notifyFieldChanged(BR.bottomText)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        viewModel.pickerTheme = pickerTheme
        viewModel.isLoading = false

        // Each of the four description texts gets its own action object, and all four log the same
        // event name.
        rootView.findViewById<TextView>(R.id.tv_error_description_1)?.let {
            AccessibilityUtils.setClickAnnouncement(it, FirstOutageCallAction.instance)
        }

        rootView.findViewById<TextView>(R.id.tv_error_description_2)?.let {
            AccessibilityUtils.setClickAnnouncement(it, SecondOutageCallAction.instance)
        }

        rootView.findViewById<TextView>(R.id.tv_error_description_3)?.let {
            AccessibilityUtils.setClickAnnouncement(it, ThirdOutageCallAction.instance)
        }

        rootView.findViewById<TextView>(R.id.tv_error_description_4)?.let {
            AccessibilityUtils.setClickAnnouncement(it, FourthOutageCallAction.instance)
        }

        rootView.findViewById<View>(R.id.button_view)?.let {
            AccessibilityUtils.setClickAction(it, AccountPickerClickAction(this))
        }
    }

    protected fun setPickerTheme(value: AccountViewModel.PickerTheme) {
        pickerTheme = value
        viewModel?.pickerTheme = value
    }

    internal class AccountPickerClickAction(private val fragment: BaseAccountFragment<*>) : () -> Unit {
        override fun invoke() {
            fragment.run {
                // A new sheet is built on each press and shown with the tag account_picker in the
                // child fragment manager. Analytics records the press after show is called.
                val dialog = AccountSheetDialogFragment().apply {
                    onDismissCallback = AccountChangeHandler(fragment)
                    disableInactiveAccounts = false
                }
                dialog.show(childFragmentManager, "account_picker")
                Analytics.track(AnalyticsEvents.category, AnalyticsEvents.Event.press)
            }
        }
    }

    /**
     * The private constructor and companion instance give one shared object per action, reused
     * across fragments.
     */
    internal class FirstOutageCallAction private constructor() : () -> Unit {
        override fun invoke() {
            EventLogger.log("OutageAuthEmergencyCall")
        }

        companion object {
            val instance = FirstOutageCallAction()
        }
    }

    internal class SecondOutageCallAction private constructor() : () -> Unit {
        override fun invoke() {
            EventLogger.log("OutageAuthEmergencyCall")
        }

        companion object {
            val instance = SecondOutageCallAction()
        }
    }

    internal class ThirdOutageCallAction private constructor() : () -> Unit {
        override fun invoke() {
            EventLogger.log("OutageAuthEmergencyCall")
        }

        companion object {
            val instance = ThirdOutageCallAction()
        }
    }

    internal class FourthOutageCallAction private constructor() : () -> Unit {
        override fun invoke() {
            EventLogger.log("OutageAuthEmergencyCall")
        }

        companion object {
            val instance = FourthOutageCallAction()
        }
    }
}
