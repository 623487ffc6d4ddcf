/*
 * Shows a choice of reasons for stopping automatic payment under a toolbar and returns the chosen
 * reason to the caller. The sticky Next button starts disabled, and the radio group gets a
 * check-change listener built from this activity. Tapping the button with a reason checked sets
 * RESULT_OK, puts the checked button's text under UNENROLL_REASON, and finishes.
 */
package com.draratix.mobile.ui.billing.autopay

import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import app.account.BaseActivity
import app.account.MathUtils
import app.billing.flow.ToggleCheckListener
import app.ui.binding.ToolbarLayoutBinding
import tracking.ScreenTracker
import com.draratix.mobile.R

class UnenrollAutoPayActivity : BaseActivity<MathUtils>() {

    override fun createViewModel() = MathUtils()

    lateinit var unenrollGroup: RadioGroup

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val root = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(root.root)
        // Inflated without attaching so the content frame supplies the layout params, then added
        // to the frame by hand.
        val view = layoutInflater.inflate(R.layout.activity_unenroll_auto_pay, root.contentFrame, false)
        root.contentFrame.addView(view)

        // The reason group is required in the inflated layout
        unenrollGroup = ScreenTracker.findChildViewById(R.id.unenroll_group, view) as RadioGroup?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.unenroll_group)
            )

        title = getString(R.string.label_stop_auto_pay)
        setupToolbar()

        setStickyCta(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.button_next), null)
        setStickyCtaEnabled(false)
        unenrollGroup.setOnCheckedChangeListener(ToggleCheckListener(this))
    }

    override fun onStickyCTAClick(v: android.view.View) {
        val checkedId = unenrollGroup.checkedRadioButtonId
        // RadioGroup reports -1 when nothing is checked, so a tap with no reason chosen does
        // nothing and the activity stays open.
        if (checkedId > 0) {
            setResult(android.app.Activity.RESULT_OK, Intent()
                .putExtra("UNENROLL_REASON", findViewById<RadioButton>(checkedId).text))
            finish()
        }
    }

    companion object {
        const val NO_RESULT = 0
    }
}
