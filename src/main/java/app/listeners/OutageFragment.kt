/*
 * Shows the outage status screen for an account by building an AccountViewModel, inflating the
 * forecast layout bound to it, and reacting to the model's property-change notifications. The
 * callback created in onCreate is registered on the view model there and removed in onDestroy. It
 * stops the swipe spinner, opens the maintenance screen, records analytics for the outage state,
 * and may launch the report-outage screen once. reportOutage starts ReportOutageActivity with the
 * model's payment, and onActivityResult handles its result under the same request code.
 * completeOutageOffer runs on each resume and on one property change, but it only acts while the
 * model reports the offer incomplete.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.AccountViewModel.PickerTheme
import app.analytics.AnalyticsTracker
import app.billing.flow.AutoPayClickListener
import app.billing.flow.BankChangeClickListener
import app.billing.flow.SettingsOpenClickListener
import app.binding.AnalyticsScreen
import app.binding.OutageAnalyticsEvent
import app.binding.OutageAnalyticsScreen
import app.format.TextFormatter
import app.outage.OutageStatus
import analytics.Analytics
import app.links.LinkHandler as LinkTextHelper
import tracking.ScreenTracker
import app.ui.binding.AbstractForecastBinding
import app.util.NetworkUtils
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity
import com.draratix.mobile.ui.outage.report.ReportOutageActivity
import app.billing3.Payment
import androidx.databinding.Observable

class OutageFragment : BaseOutageFragment<AccountViewModel>(){
    /**
     * Kept from onCreateView so the property callback can stop the spinner; it is null until the
     * view exists, so each use checks it first.
     */
    private var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Assigned in onCreate before it is added to the view model, and onDestroy removes this same
     * instance; reassigning it in between would leave the old callback registered.
     */
    private lateinit var listener: Observable.OnPropertyChangedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(o: Observable, id: Int) {
                // Notifications can arrive while the fragment is detached, when startActivity and
                // activity access would fail, so they are ignored.
                if (!isAdded) {
                    return
                }
                // Property ids of the view model
                when(id) {
                    // A full-maintenance state opens the maintenance screen. Any other state
                    // except LOADING ends the pull-to-refresh spinner, so the spinner keeps
                    // turning while the model is still loading.
                    907 -> {
                        if (viewModel.viewState === AccountViewModel.ViewState.FULL_MAINTENANCE) {
                            startActivity(Intent(activity, MaintenanceActivity::class.java))
                        } else if (viewModel.viewState !== AccountViewModel.ViewState.LOADING) {
                            if (swipeRefresh != null) {
                                swipeRefresh!!.setRefreshing(false)
                            }
                        }
                    }
                    593 -> {

                        // Capture analytics data for power status
                        if (!viewModel.isValid) {
                            AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.ErrorKind.technical_error)
                        } else {
                            if (viewModel.isGasOnly) {
                                AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.account_gas_only)
                            } else if (viewModel.isAccountInactive) {
                                AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.account_inactive)
                            } else {
                                // Without tracker data nothing more is recorded. With it, exactly
                                // one of active_outage or power_on is logged, then at most one
                                // status reason, then each flag below on its own, so one
                                // notification can log several events; for example, a diverted
                                // crew en route with a safety hazard logs power_on or
                                // active_outage, plus crew_en_route_diverted and safety_hazard.
                                val outageTrackerData = viewModel.outageTrackerData
                                if (outageTrackerData != null) {

                                    if(outageTrackerData.outageValid) {
                                        AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.active_outage)
                                    }
                                    else{
                                        AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.power_on)
                                    }

                                    // A null trackerStatus gives a null status, which matches none
                                    // of the branches below.
                                    val status: OutageStatus? = if (outageTrackerData.trackerStatus != null) OutageStatus.Companion.fromString(outageTrackerData.trackerStatus!!) else null
                                    if (status == OutageStatus.Power_Restored) {
                                        if (viewModel.isPowerRestoredDefinitive) {
                                            AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.power_restored_definitive)
                                        } else {
                                            AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.power_restored_non_definitive)
                                        }
                                    } else if (status == OutageStatus.Crew_En_Route && outageTrackerData.isCrewDiverted == true) {
                                        AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.crew_en_route_diverted)
                                    } else if (status == OutageStatus.Crew_On_Site && outageTrackerData.isCrewDiverted == true) {
                                        AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.crew_on_site_diverted)
                                    }
                                    if (outageTrackerData.isPartialRestoration == true) {
                                        AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.partial_restoration)
                                    }

                                    if (outageTrackerData.isCrewExtDamage == true) {
                                        AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.extensive_damage)
                                    }
                                    if (outageTrackerData.isSafetyHazard == true) {
                                        AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.safety_hazard)
                                    }
                                    if (outageTrackerData.multipleOutage == true) {
                                        AnalyticsTracker.track(OutageAnalyticsScreen, OutageAnalyticsScreen.Reason.nested_outage)
                                    }
                                }
                            }
                        }
                    }
                    // Stops the spinner, then opens the report screen only if the hosting activity
                    // was launched with shortcutAction 2.
                    216 -> {
                        if (swipeRefresh != null) {
                            swipeRefresh!!.setRefreshing(false)
                        }
                        val launchIntent = activity?.intent
                        if (launchIntent != null && launchIntent.getIntExtra("shortcutAction", 0) == 2) {
                            // Clear the shortcut action so the report screen opens only once
                            activity?.intent?.putExtra("shortcutAction", 0)
                            // reportOutage still does nothing unless the model allows a report.
                            reportOutage()
                        }
                    }
                    210 -> completeOutageOffer()
                }
            }
        }

        // The stored ETR values (OutageDataCallback compares each response with them) are blanked
        // before the observer is registered, so the first tracker response counts as updated.
        DraratixMobileApplication.Services.sessionManager.setEtrTime("")
        DraratixMobileApplication.Services.sessionManager.setEtrTitle("")
        DraratixMobileApplication.Services.sessionManager.setEtrCause("")
        DraratixMobileApplication.Services.sessionManager.setEtrBody("")

        // Registered only after the callback exists and the stored ETR values are blank.
        viewModel.addObserver(listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setPickerTheme(PickerTheme.ON_WHITE)
        val binding = AbstractForecastBinding.inflate(inflater, container, false)
        // Binding the model lets the layout expressions read it; the fragment keeps only the swipe
        // layout and four text views from the binding.
        binding.viewModel = viewModel
        swipeRefresh = binding.swipeRefresh
        val forecastFooter = binding.outageFooter
        val gasOnlyBody = binding.outageGasBody
        val nonServiceBody = binding.outageNonserviceBody
        val maintenanceOutageFooterText = binding.maintenanceFooter.maintenanceOutageFooterText
        // Click handling for these buttons is delegated to listener objects that are each given
        // this fragment; the numeric arguments are passed as they stand.
        binding.refreshButton.setOnClickListener(RefreshClickListener(this))
        binding.streetlightMapButton.setOnClickListener(StreetlightMapClickListener(this))
        binding.mapButton.setOnClickListener(MapClickListener(this))
        binding.clickHandlerButton.setOnClickListener(ClickHandler(this, 0))
        binding.maintenanceFooter.secondaryText.setOnClickListener(AutoPayClickListener(1, this))
        binding.bankChangeButton.setOnClickListener(BankChangeClickListener(1, this))
        // The non-pay button opens the new payment screen directly; requireActivity throws if the
        // fragment is detached when the click arrives.
        binding.buttonNonPay.setOnClickListener { startActivity(Intent(requireActivity(), NewPaymentActivity::class.java)) }

        binding.settingsRow.settingsButton.setOnClickListener(SettingsOpenClickListener(1, this))
        // The settings row and the data-unavailable action button get the same listener type with
        // the same arguments.
        binding.includeDataUnavailable.actionButton.setOnClickListener(SettingsOpenClickListener(1, this))

        // A pull gesture only asks the model to reload the account; the property callback stops
        // the spinner later, not this listener.
        if (swipeRefresh != null) {
            swipeRefresh!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    viewModel.refreshAccount()
                }

            })
        }
        // Binds link handling to the footer text and attaches an analytics hook that adds nothing
        // to OutageTextAnalyticsHook.
        LinkTextHelper.bind(forecastFooter).analyticsHook = object : OutageTextAnalyticsHook() {
        }
        // Each of the four texts is passed to NetworkUtils.logText as it stands when the view is
        // created.
        NetworkUtils.logText(forecastFooter.text)
        NetworkUtils.logText(gasOnlyBody.text)
        NetworkUtils.logText(nonServiceBody.text)
        NetworkUtils.logText(maintenanceOutageFooterText.text)
        return binding.root
    }

    /**
     * Runs only when the model permits a report. It records the action, then starts the report
     * screen with the model's payment under request code 6, which onActivityResult matches. It is
     * reached from the shortcut path in the property callback and through OutageReportCallback.
     */
    public override fun reportOutage() {
        if (viewModel.canReportOutage()) {
            AnalyticsTracker.track(OutageAnalyticsEvent, OutageAnalyticsEvent.Action.report_outage)
            val intent = Intent(activity, ReportOutageActivity::class.java)
            intent.putExtra("com.draratix.mobile.outagestatus", viewModel.payment)
            startActivityForResult(intent, 6, null)
        }
    }

    /**
     * Removes the callback added in onCreate before the base teardown, so the model stops
     * notifying a destroyed fragment.
     */
    override fun onDestroy() {
        viewModel.removeObserver(listener)
        super.onDestroy()
    }

    /**
     * Every resume logs the screen view and tries to complete the offer.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen(this, AnalyticsScreen.OutageView)
        completeOutageOffer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 6 counts; a cancelled report or any other
        // request code changes nothing.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            showToast(getString(R.string.report_outage_success))
            if (viewModel != null) {
                viewModel.setLoading(false)
            }
            if (viewModel != null) {
                // reportComplete is set before observers are notified with id 465, so they read
                // the new value.
                viewModel.reportComplete = true
                viewModel.notifyPropertyChanged(465)
            }
            AnalyticsTracker.track(OutageAnalyticsEvent, OutageAnalyticsEvent.Action.report_complete)
        }
    }

    /**
     * Guarded by isOfferComplete, so repeated calls from onResume and from notification 210 track
     * the event only while the model reports the offer incomplete.
     */
    fun completeOutageOffer() {
        if (!viewModel.isOfferComplete) {
            viewModel.setOfferComplete()
            Analytics.track("OutageStatusOfferComplete")
        }
    }

    /**
     * Builds the model in the LOADING state with no completed report, and originalPayment and
     * payment start as the same Payment instance. Its StateObserver, both managers and the
     * formatted title are all set before initialize is called.
     */
    override fun createViewModel(): AccountViewModel {
        val title = getString(R.string.time_zone)
        val model = AccountViewModel()
        model.viewState = AccountViewModel.ViewState.LOADING
        model.reportComplete = false
        val payment = Payment()
        model.originalPayment = payment
        model.payment = payment
        model.addObserver(AccountViewModel.StateObserver(model))
        model.accountManager = DraratixMobileApplication.serviceProvider.getAccountManager()
        model.title = TextFormatter.format(title)
        model.outageManager = DraratixMobileApplication.serviceProvider.getOutageManager()
        model.initialize()
        return model
    }
}
