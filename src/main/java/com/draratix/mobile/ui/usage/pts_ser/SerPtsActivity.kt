package com.draratix.mobile.ui.usage.pts_ser

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.account.BaseActivity
import app.billing.flow.DateSelectionCallback
import app.billing3.UsagePeriod
import app.service.ResponseCallback
import app.ui.binding.ResultCardBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import usage.BubbleModel

/** Peak Time Savings screen for enrolled accounts: the selected account's peak events (activity_ser_pts, ResultCardBinding),
 *  loaded through fetchSerEvents into the model DateSelectionCallback fills. */
class SerPtsActivity : BaseActivity<BubbleModel>() {
    private val model = BubbleModel()

    override fun createUtils() = model

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ResultCardBinding>(this, R.layout.activity_ser_pts).setBubbleModel(model)
        val service = DraratixMobileApplication.serviceFactory.moveServiceApi
        model.loading = true
        model.notifyPropertyChanged(480)
        val account = service.getSelectedAccount()
        if (account == null) {
            model.loading = false
            model.notifyPropertyChanged(480)
            return
        }
        service.fetchSerEvents(account, DateSelectionCallback(1, model) as ResponseCallback<List<UsagePeriod>>)
    }
}
