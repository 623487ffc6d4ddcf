package com.draratix.mobile.ui.usage.pesc

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.billing.ui.FilterOption
import app.billing3.UsagePeriod
import app.period.PeriodViewModel
import app.service.ResponseCallback
import app.ui.binding.CommentBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import app.service.ApiResponse

/** Power management (Peak Energy Savings Credit): activity_peak_energy_savings_credit (CommentBinding) describes the
 *  account's first peak event; its image opens the PESC Opower widget (FilterOption kind 1). */
class PESCActivity : AppCompatActivity() {
    companion object {
        @JvmField val NO_ID = 0
    }

    lateinit var binding: CommentBinding
    val model = PeriodViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_peak_energy_savings_credit)
        val services = DraratixMobileApplication.Services.serviceFactory
        model.strings = services.stringResolver
        val account = services.moveServiceApi.getSelectedAccount()
        model.loading = account != null
        binding.setItem(model)
        findViewById<View>(R.id.pesc_widget_image).setOnClickListener(FilterOption(1, this))
        if (account == null) return
        services.moveServiceApi.fetchSerEvents(account, object : ResponseCallback<List<UsagePeriod>> {
            @Suppress("UNCHECKED_CAST")
            override fun onResult(result: ApiResponse) {
                model.loading = false
                model.periods = if (result.isSuccessful()) result.data as List<UsagePeriod> else null
                model.notifyAllChanged()
            }
        })
    }
}
