/*
 * Shows a list of unenroll reasons as radio buttons and returns the chosen reason to the caller.
 * onCreate places the inflated radio group inside the toolbar layout's content frame, disables the
 * sticky button and attaches UnenrollRadioListener to the group. When the button is tapped with a
 * choice checked, the choice's text goes back as the "UNENROLL_REASON" extra and the screen
 * closes.
 */
package com.draratix.mobile.ui.billing.budgetbill

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.account.BaseActivity
import app.account.MathUtils
import app.billing.UnenrollRadioListener
import app.ui.binding.ToolbarLayoutBinding
import com.draratix.mobile.R

class UnenrollBudgetBillActivity : BaseActivity<MathUtils>() {

    override fun createPresenter(): MathUtils? {
        return MathUtils()
    }

    lateinit var unenrollGroup: RadioGroup


    override public fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val toolbarLayoutBinding = ToolbarLayoutBinding.inflate(this.getLayoutInflater());
        setContentView(toolbarLayoutBinding.rootView)

        val view = getLayoutInflater()
            .inflate(
                R.layout.fragment_unenroll_budget_bill,
                toolbarLayoutBinding.contentFrame,
                false
            )
        // With attachToRoot false, inflate returns the detached layout root, so it must be added
        // to the frame by hand here.
        toolbarLayoutBinding.contentFrame.addView(view);
        // The cast requires the layout's root element to be a RadioGroup, or it throws
        // ClassCastException.
        unenrollGroup = view as RadioGroup
        setTitle(getString(R.string.unenroll_title))
        setupToolbar()
        setupStickyCta(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.unenroll), null)
        // The button starts disabled, so no result can be sent before a reason is picked.
        this.setStickyCtaEnabled(false)
        this.unenrollGroup.setOnCheckedChangeListener(UnenrollRadioListener(this))
    }

    // Returns the text of the selected reason to the caller.
    override fun onStickyCTAClick(view: View?) {
        val checkedRadioButtonId = this.unenrollGroup.getCheckedRadioButtonId()
        // getCheckedRadioButtonId returns -1 when nothing is checked, so a tap with no choice does
        // nothing.
        if (checkedRadioButtonId > 0) {
            // -1 is the value of Activity.RESULT_OK.
            setResult(
                -1, Intent()
                    .putExtra(
                        "UNENROLL_REASON",
                        (this.findViewById(checkedRadioButtonId) as RadioButton).text
                    )
            )
            finish()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
