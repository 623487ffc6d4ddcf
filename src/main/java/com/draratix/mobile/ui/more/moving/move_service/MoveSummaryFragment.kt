/*
 * Runs the landing step of the move flow. It inflates a plain layout, and on each resume it
 * enables the host activity's Continue action and records the landing screen. handleContinue, also
 * reachable as onAddressConfirmed, either navigates to the new-address step when flagG is set or
 * opens the move page in a browser. All of this branching reads the MoveServiceViewModel shared
 * across the activity. The MoveServicesViewModel built in getViewModel receives that same instance
 * together with two APIs from the application's service factory.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.account.BaseActivity
import app.account.BaseFragment
import analytics.Analytics
import app.base.Environments
import app.binding.AnalyticsScreen
import app.binding.ServiceAnalyticsEvents
import app.binding.UnauthServiceAnalyticsEvents
import app.config.service.NoticeType
import app.config.service.ServiceEnvironment
import app.moving.MoveServicesViewModel
import tracking.ScreenTracker
import dialog.LoadingDialog
import app.ui.binding.RootBindingBase
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R

class MoveSummaryFragment : BaseFragment<MoveServicesViewModel>() {

    @get:JvmName("getMoveModel") val viewModel: MoveServiceViewModel by activityViewModels()
    /**
     * Created in onCreateView with the current activity; fullScreenLoader and navigator both
     * return this same dialog.
     */
    var loadingDialog: LoadingDialog? = null
    val sharedViewModel: MoveServiceViewModel get() = viewModel
    val moveServiceViewModel: MoveServiceViewModel get() = viewModel
    val fullScreenLoader: LoadingDialog? get() = loadingDialog
    val navigator: LoadingDialog? get() = loadingDialog

    fun onAddressConfirmed() = handleContinue()

    override fun getViewModel(): MoveServicesViewModel {
        return MoveServicesViewModel(
            DraratixMobileApplication.Services.serviceFactory.moveServiceApi,
            viewModel,
            DraratixMobileApplication.Services.serviceFactory.accountApi
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = inflater.inflate(R.layout.fragment_moving_move_summary, container, false)
        loadingDialog = LoadingDialog(activity)

        return binding

    }

    override fun onResume() {
        super.onResume()
        val currentActivity = activity
        // Only a BaseActivity exposes setContinueEnabled; any other host is left unchanged.
        if (currentActivity != null && currentActivity is BaseActivity<*>) {
            currentActivity.setContinueEnabled(true)
        }
        if(viewModel.useLocalData) {
            ScreenTracker.track(
                this,
                AnalyticsScreen.UnauthMoveLandingView
            )
        } else {
            ScreenTracker.track(
                this,
                AnalyticsScreen.MoveLandingView
            )
        }
    }

    fun handleContinue() {
        // flagG takes priority over flagF. When flagG is false, the website opens whatever flagF
        // holds.
        if(viewModel.flagG) {
            findNavController().navigate(R.id.navigate_summary_to_new, null)
        } else if(viewModel.flagF) {
            openMoveWebsite()
        } else {
            openMoveWebsite()
        }
    }

    fun openMoveWebsite() {
        if (viewModel.useLocalData) {
            Analytics.track(
                UnauthServiceAnalyticsEvents,
                UnauthServiceAnalyticsEvents.Event.commercial
            )
        } else {
            Analytics.track(
                ServiceAnalyticsEvents,
                ServiceAnalyticsEvents.Event.commercial
            )
        }
        val moveIntent = Intent(Intent.ACTION_VIEW)
        val opco = Environments.current
        val noticeTypes = NoticeType.entries
        val environment = ServiceEnvironment.DEV
        val host: String = "secure." + opco.domain + ".com"
        val url: String = "https://" + host + "/CustomerServices/service/move?referrer=mobileapp"
        moveIntent.setData(Uri.parse(url))
        // startActivity throws ActivityNotFoundException if no app on the device can view the
        // link.
        startActivity(moveIntent)
    }
}
