/*
 * Shows the energy-wise rewards screen inside a toolbar layout. The view model comes from
 * createViewModel as an EnergyWiseRewardsModel, and onCreate casts it back to that type both to
 * bind it to the content layout and to decide whether the action button is shown.
 */
package com.draratix.mobile.ui.usage.energy_wise_rewards

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.account.BaseActivity
import app.account.MathUtils
import app.ui.binding.ItemBindingBase
import app.ui.binding.ToolbarLayoutBinding
import com.draratix.mobile.R
import app.bill.report.MultiNavigationClickListener
import rewards.EnergyWiseRewardsModel

class EnergyWiseRewardsActivity : BaseActivity<MathUtils>() {


    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

     /**
      * The casts in onCreate throw ClassCastException unless this returns an
      * EnergyWiseRewardsModel.
      */
     override fun createViewModel(): MathUtils {
        return EnergyWiseRewardsModel()
     }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // With attachToParent set to true, the content is added straight into contentFrame.
        val contentBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.activity_energy_wise_rewards, binding.contentFrame, true, null)
        (contentBinding as ItemBindingBase).setItem(viewModel as EnergyWiseRewardsModel)

        setupViews()



        val hopsStr = getString(R.string.bill_pay_new_bill_pay)
        val hopsBtn = binding.actionButton
        hopsBtn.text = hopsStr
        val details = (viewModel as EnergyWiseRewardsModel).accountDetails()
        // The button is hidden when accountDetails() returns null or reports no available action.
        hopsBtn.visibility = if (details != null && details.actionAvailable) View.VISIBLE else View.GONE
        hopsBtn.setOnClickListener(MultiNavigationClickListener(2, this))
        setTitle(getString(R.string.turn_it_up_activity_title))
    }
}
