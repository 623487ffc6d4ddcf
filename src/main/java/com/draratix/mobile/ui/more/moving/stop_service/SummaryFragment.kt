/*
 * Shows the stop-service summary screen and decides where Continue leads: to the stop-service list
 * inside the app, or out to the stop-service web page in a browser. Its state is a
 * StopServiceState shared at activity scope, which it also hands to the AccountServiceContext
 * presenter it creates.
 */
package com.draratix.mobile.ui.more.moving.stop_service

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.AbstractEmptyBinding as FragmentStopSummaryBinding
import androidx.databinding.DataBindingUtil
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import app.account.BaseFragment
import base.BaseViewModel
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import tracking.ScreenTracker
import analytics.Analytics
import app.config.AppConfig
import app.config.service.Brand as Environments
import app.config.service.ServiceEnvironment
import dialog.LoadingDialog
import app.binding.AnalyticsScreen as ScreenName
import app.binding.ServiceEvents
import app.stopservice.AccountServiceContext
import app.stopservice.StopServiceState

class SummaryFragment : BaseFragment<AccountServiceContext>() {

    /**
     * Scoped to the host activity, so every fragment of that activity asking for StopServiceState
     * receives this same instance.
     */
    @get:JvmName("getStopState") val viewModel: StopServiceState by activityViewModels()

    lateinit var loader: LoadingDialog

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the screen view again.
        ScreenTracker.trackScreen(this, ScreenName.StopLandingView)
    }

    /**
     * Reading viewModel here resolves the activity-scoped state, so the fragment must already be
     * attached to its activity.
     */
    override fun createViewModel(): AccountServiceContext =
        AccountServiceContext(DraratixMobileApplication.serviceFactory.moveServiceApi, viewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentStopSummaryBinding>(inflater, R.layout.fragment_moving_stop_summary, container, false)

        // Reassigned whenever the view is recreated; it is lateinit, so reading it before
        // onCreateView throws.
        loader = LoadingDialog(requireContext())

        return binding.root
    }

    fun onContinue() {
        // While a submission is in progress the user goes to the stop-service list destination;
        // every other case opens the web page.
        if (viewModel.isSubmitting)
            NavigationHelper.findNavController(this).navigate(R.id.viewStopServiceListFragment, null)
        else if (viewModel.isEligible)
            openStopWebsite()
        else
            openStopWebsite()
    }

    fun openStopWebsite() {
        Analytics.trackAction(ServiceEvents.CATEGORY, ServiceEvents.ActionEvent.commercial)

        // The host is built from the domain of AppConfig.OPCO, and the referrer query marks the
        // visit as coming from the app.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            presenter as AccountServiceContext
            val opco = AppConfig.OPCO
            val environments = Environments.entries
            val environment = ServiceEnvironment.DEV

            val url = "secure.${opco.domain}.com"
            data = Uri.parse("https://$url/CustomerServices/service/stop?referrer=mobileapp")
        }
        startActivity(intent)
    }
}
