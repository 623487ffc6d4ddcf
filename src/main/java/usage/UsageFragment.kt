/*
 * Shows account usage in one of two ways: as a commercial widget inside a WebView with tabs, or by
 * adding a separate web usage fragment to the parent container. A grid of usage tools sits
 * alongside, and each tool launches its own screen. The view model drives most updates: its
 * property changes reach stateListener, which is registered in onCreate and removed in onDestroy,
 * and which branches by property id to reload tools, log tab analytics, load usage or stop refresh
 * spinners. Two daemon timers work with the WebView: a 15-second loading timeout armed when the
 * widget script runs, and a one-shot 15-minute widget refresh restarted on each tab change or
 * tenant redirect.
 */
package usage

import app.account.AccountViewModel
import app.account.BaseAccountFragment
import analytics.Analytics
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.ui.common.container.AccessibleTabLayout
import com.draratix.mobile.ui.common.container.ScrollableWebView
import com.draratix.mobile.ui.common.container.WebviewActivity
import com.draratix.mobile.ui.usage.energy_tips.EnergyTipsModalActivity
import com.draratix.mobile.ui.usage.energy_wise_rewards.EnergyWiseRewardsActivity
import com.draratix.mobile.ui.usage.home_profile.HomeProfileActivity
import com.draratix.mobile.ui.usage.opower.OpowerWidgetActivity
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity
import com.draratix.mobile.ui.usage.pesc.PESCActivity
import com.draratix.mobile.ui.usage.pts_ser.SerPtsActivity
import app.ui.binding.SwipeTabsBinding
import java.util.Timer
import java.util.TimerTask
import opower.OpowerWidgetType
import app.viewmodel.ReportOutageCallback
import tracking.ScreenTracker
import app.binding.AnalyticsScreen
import app.binding.WebsiteUrls
import app.binding.AccessibilityUtils.propertyChangedCallback
import app.binding.AccessibilityUtils.setClickAction
import app.webview.WebFragment

/**
 * Hosts the usage screen and receives tool clicks from UsageToolsAdapter through onItemClick.
 */
class UsageFragment: BaseAccountFragment<ScreenViewModel>(), UsageToolsAdapter.OnItemClickListener {
    /**
     * Created on first use, which is when onViewCreated attaches it to the recycler; it starts
     * with the view model's current tool list and routes item clicks back to this fragment.
     */
    private val toolsAdapter by lazy {
        UsageToolsAdapter(0).apply {
            items = viewModel.getUsageTools()
            refreshItems()
            clickListener = this@UsageFragment
        }
    }
    /**
     * Every change is first forwarded as a fragment result under "propertyChanged" carrying the
     * property id, then handled by id below; ids not listed only produce that result. Branches
     * that touch views rely on onCreateView having assigned the lateinit fields.
     */
    private val stateListener by lazy {
        propertyChangedCallback(this) {
            setFragmentResult("propertyChanged",
                bundleOf("propertyId" to it))
            when (it) {
                // The tool list changed, so the adapter gets the view model's new list and
                // refreshes its display.
                982 -> {
                    toolsAdapter.items = viewModel.getUsageTools()
                    toolsAdapter.refreshItems()
                }
                // Logs one analytics event naming the tab that is now selected in the view model.
                740 -> {
                    when(viewModel.selectedTab) {
                        ScreenViewModel.UsageTab.USAGE_TRENDS -> Analytics.trackEvent("ComUsageTrends")
                        ScreenViewModel.UsageTab.BILLING_HISTORY -> Analytics.trackEvent("ComUsageBilling")
                        ScreenViewModel.UsageTab.WEATHER_IMPACT -> Analytics.trackEvent("ComUsageWeather")
                        ScreenViewModel.UsageTab.OPERATING_SCHEDULE -> Analytics.trackEvent("ComUsageOpSchedule")
                    }
                }
                // Requests a usage load, which runs only if the guards in refreshCommercialContent
                // pass.
                210 -> refreshCommercialContent()
                // Stops the pull-to-refresh spinner only when an error is recorded and no load is
                // still running, so a failure seen during an ongoing reload does not end the
                // indicator early.
                483 -> if (viewModel.hasLoadError()
                    && !viewModel.isLoading()
                ) {
                    swipeRefresh.isRefreshing = false
                }
                355 -> {
                    // In native widget mode, the widget script runs in the WebView with
                    // GuestAction as its result callback, and a fresh 15000 ms timeout replaces
                    // any pending one. If the page does not start loading a tenant URL first,
                    // CommercialLoadTimeoutTask hides the spinner. Loading is marked finished in
                    // both modes.
                    if (!viewModel.isWebUsageEnabled()) {
                        commercialWebview.evaluateJavascript(viewModel.commercialWidgetScript, GuestAction())
                        loadingTimer?.cancel()
                        // A daemon timer, so a pending timeout does not keep the process alive;
                        // cancelling the previous timer first leaves at most one timeout pending
                        // from this path.
                        loadingTimer = Timer("CommercialWidgetLoadingTimer", true).apply {
                            schedule(CommercialLoadTimeoutTask(this@UsageFragment), 15000)
                        }
                    }
                    viewModel.setCommercialLoading(false)
                }
                212 -> {
                    // The tab strip is the TabLayout's first child. The tab at index 3 is shown
                    // only when there is an active current account whose details report a smart
                    // meter and a fuel type other than "GAS"; for example, an inactive or gas
                    // account hides it. The childCount check skips all of this while fewer than
                    // four tabs exist.
                    val tabStrip = commercialTabs.getChildAt(0)
                    if (tabStrip is ViewGroup && tabStrip.childCount > 3) {
                        val billingTab = tabStrip[3]
                        billingTab.visibility = if (viewModel.accountManager.getCurrentAccount() != null
                            && !viewModel.accountManager.getCurrentAccount()!!.isInactive
                            && viewModel.getAccountDetails()?.isSmartMeter == true
                            && viewModel.getAccountDetails()?.fuelType != "GAS"
                        ) View.VISIBLE else View.GONE
                    }
                    // Account data has arrived, so any running refresh spinner is stopped.
                    swipeRefresh.isRefreshing = false
                    // An account that arrived after the view was made: an Opower account gets its page, as when the tab opens with it.
                    if (viewModel.isWebUsageEnabled() && isResumed
                        && parentFragmentManager.findFragmentByTag(WebFragment::class.simpleName) == null) showWebUsage()
                }
                226 -> {
                    // Applies the projection parsed from the arguments (1 monthly, 0 daily) once
                    // this property fires; when projectionMode is null, nothing is requested.
                    projectionMode?.let {
                        viewModel.projectionRequested = true
                        viewModel.selectedProjection = it
                    }
                }
            }
        }
    }

    /**
     * Widget refresh timer: each tab selection or tenant redirect replaces it with one that calls
     * refreshCommercialWidget once after 15 * 60 * 1000 = 900000 ms; it is cancelled in onDestroy.
     */
    private var widgetTimer: Timer? = null
    /**
     * Loading timeout armed when the widget script runs; it is cancelled when a tenant URL starts
     * loading, when it is replaced, or in onDestroy.
     */
    private var loadingTimer: Timer? = null
    /**
     * Set in onCreateView from the arguments and read by the listener's projection branch.
     */
    private var projectionMode: Int? = null

    /**
     * Assigned in onCreateView; onViewCreated and the view-touching listener branches need that to
     * have run first.
     */
    private lateinit var commercialTabs: AccessibleTabLayout
    private lateinit var commercialWebview: ScrollableWebView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var toolsRecycler: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists, so property changes are observed from creation until
        // onDestroy removes the listener.
        viewModel.addOnPropertyChangedCallback(stateListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Not attached here, because the fragment manager adds the returned root itself.
        val binding = SwipeTabsBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        commercialTabs = binding.usageCommercialTablayout
        commercialWebview = binding.usageCommercialWebview
        swipeRefresh = binding.swipeRefreshLayout
        toolsRecycler = binding.usageToolsRecycler

        // Opens the prepay page, the string resource filled with the website URL, in an external
        // viewer, then logs whether the account is enrolled or only pending.
        binding.emptyStateLayout.button.setClickAction {
            startActivity(
                Intent(Intent.ACTION_VIEW,
                    getString(R.string.prepay_call_to_action, WebsiteUrls.websiteUrl).toUri())
            )
            val prepayMsg = if (viewModel.isPrepaidEnrolled()) "PrePaidEnrolled" else "PrePaidPending"
            Analytics.trackEvent(prepayMsg)
        }
        // Each period button passes its own id so the view model can tell which period was chosen.
        binding.lastYear.setClickAction {
            viewModel.onPeriodButtonClick(R.id.usage_last_year)
        }
        binding.previousBill.setClickAction {
            viewModel.onPeriodButtonClick(R.id.usage_previous_bill)
        }
        // Opens the widget activity with the usage-graph widget type as an extra.
        binding.viewUsageDetailsBtn.setClickAction {
            Intent(context, OpowerWidgetActivity::class.java)
                .putExtra("com.draratix.mobile.OpowerWidgetName", OpowerWidgetType.UsageGraph)
                .run(::startActivity)
        }
        // Tapping the header label goes through the same guarded reload as the listener's load
        // branch.
        binding.headerLayout.labelText.setClickAction {
            refreshCommercialContent()
        }
        binding.footerLayout.actionButton.setOnClickListener {
            // Before CommercialActivity opens, the first three tabs are hidden; this expects the
            // tab strip at child 0 to be a ViewGroup with at least three children.
            for (i in 0..2) {
                (commercialTabs.getChildAt(0) as ViewGroup)
                    .getChildAt(i).visibility = View.INVISIBLE
            }
            startActivity(Intent(requireContext(), CommercialActivity::class.java))
        }
        swipeRefresh.setOnRefreshListener {
            // Commercial accounts reload the WebView page; other accounts reload usage through
            // refreshCommercialContent. In both cases the listener's load-result or error branches
            // clear the spinner.
            if (viewModel.isCommercialAccount()) {
                commercialWebview.reload()
            } else {
                refreshCommercialContent()
            }
        }
        // Non-commercial accounts shown through the web usage fragment get no pull-to-refresh.
        if (!viewModel.isCommercialAccount() && viewModel.isWebUsageEnabled()) {
            swipeRefresh.isEnabled = false
        }

        // A bundle without "projectionParams" defaults to monthly and yields 1; absent arguments
        // make the safe call return null, and an unrecognised id also gives null.
        projectionMode = when (arguments?.getInt(
            "projectionParams", R.id.tab_projections_monthly)) {
            R.id.tab_projections_monthly -> 1
            R.id.tab_projections_daily -> 0
            else -> null
        }
        return binding.root
    }

    override fun onDestroy() {
        // Teardown mirrors onCreate: the listener is removed and both timers are cancelled, so no
        // queued task runs after the fragment is gone.
        viewModel.removeOnPropertyChangedCallback(stateListener)
        widgetTimer?.cancel()
        loadingTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from a launched activity counts as a new screen
        // view.
        ScreenTracker.trackScreen(this, AnalyticsScreen.UsageView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPickerTheme(AccountViewModel.PickerTheme.ON_WHITE)
        // A single-column grid; reading toolsAdapter here is what creates it.
        toolsRecycler.layoutManager = GridLayoutManager(context, 1)
        toolsRecycler.adapter = toolsAdapter
        // In native widget mode, the WebView is set up for the widget's script and pages;
        // otherwise the else branch shows the web usage fragment.
        if (!viewModel.isWebUsageEnabled()) {
            commercialWebview.settings.run {
                domStorageEnabled = true
                javaScriptEnabled = true
            }
            // Lets pages loaded in this WebView set cookies from other domains.
            CookieManager.getInstance().setAcceptThirdPartyCookies(commercialWebview, true)
            commercialWebview.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // A URL containing "tenant_id" is intercepted: loading stops, the timeout is
                    // cancelled, the first tab is selected, and the view model's widget HTML is
                    // loaded instead, with the same 15-minute refresh as onTabSelected.
                    if (url.contains("tenant_id")) {
                        loadingTimer?.cancel()
                        view.stopLoading()
                        commercialTabs.getTabAt(0)?.select()
                        viewModel.setCommercialLoading(false)
                        view.loadDataWithBaseURL(
                            "", viewModel.getCommercialWidgetHtml(),
                            "text/html", "UTF-8", "")
                        widgetTimer?.cancel()
                        widgetTimer = Timer("CommercialWidgetTimer", true).apply {
                            schedule(object : TimerTask() {
                                override fun run() {
                                    viewModel.refreshCommercialWidget()
                                }
                            }, 15 * 60 * 1000)
                        }
                    }
                    // Called for every URL, including after an interception.
                    super.onPageStarted(view, url, favicon)
                }
            }
            // The saved tab is selected before the listener is added, so restoring it neither
            // reloads the HTML nor restarts the timer.
            commercialTabs.getTabAt(
                viewModel.selectedTab.tabIndex)?.select()
            commercialTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab positions map as 1 billing history, 2 weather impact and 3 operating
                    // schedule; 0 or any other position falls back to usage trends.
                    viewModel.selectedTab =
                        when (tab.position) {
                            1 -> ScreenViewModel.UsageTab.BILLING_HISTORY
                            2 -> ScreenViewModel.UsageTab.WEATHER_IMPACT
                            3 -> ScreenViewModel.UsageTab.OPERATING_SCHEDULE
                            else -> ScreenViewModel.UsageTab.USAGE_TRENDS
                        }
                    // The HTML is loaded after selectedTab changes, and the 15-minute refresh
                    // timer is restarted for each selection.
                    commercialWebview.loadDataWithBaseURL("", viewModel.getCommercialWidgetHtml(),
                        "text/html", "UTF-8", "")
                    widgetTimer?.cancel()
                    widgetTimer = Timer("CommercialWidgetTimer", true).apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                viewModel.refreshCommercialWidget()
                            }
                        }, 15 * 60 * 1000)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        } else if (savedInstanceState == null || parentFragmentManager.findFragmentByTag(WebFragment::class.simpleName) == null) {
            showWebUsage()
        }
    }

    /**
     * Adds WebFragment to main_container through the parent fragment manager, tagged with its
     * simple class name; onViewCreated and the listener look up that tag before adding another.
     */
    private fun showWebUsage() {
        parentFragmentManager.beginTransaction()
            .add(R.id.main_container, WebFragment(), WebFragment::class.simpleName)
            .commit()
    }

    override fun onItemClick(usageToolListItemViewModel: UsageToolItem) {
        // Dispatches by tool type; most types log an analytics event, then start their screen. The
        // peak-time and pricing entries branch on enrollment in the account details: enrolled
        // accounts get an in-app screen, and others get a marketing link in an external viewer.
        when(usageToolListItemViewModel.type) {
            UsageToolItem.Id.GalbeRel -> {
                Analytics.trackEvent("ViewUsageGalbeRel")
                startActivity(Intent(context, GalbeRelActivity::class.java))
            }
            UsageToolItem.Id.Tips -> {
                Analytics.trackEventValue("ViewTopTips",8, Analytics.defaultValue)
                startActivity(
                    Intent(context, EnergyTipsModalActivity::class.java))
            }
            UsageToolItem.Id.SES -> {
                val accountDetails = viewModel.getAccountDetails()
                // Null account details count as not enrolled and lead to the promo link.
                if (accountDetails != null && accountDetails.isPeakTimeSavingsEnrolled) {
                    Analytics.trackEvent("ViewPeakTimeSavings")
                    startActivity(Intent(context, SerPtsActivity::class.java))
                } else {
                    Analytics.trackEventValue("PeakTimePromo", 7, getString(R.string.peak_time_promo))
                    startActivity(Intent(Intent.ACTION_VIEW,
                        getString(R.string.peak_time_promo).toUri()))
                }
            }
            UsageToolItem.Id.SmartEnergyRewards -> {
                Analytics.trackEvent("ViewSmartEnergyRewards")
                Intent(context, OpowerWidgetActivity::class.java)
                    .putExtra("com.draratix.mobile.OpowerWidgetName", OpowerWidgetType.SER)
                    .run(::startActivity)
            }
            UsageToolItem.Id.HomeProfile -> {
                Analytics.trackEventValue("ViewHomeProfile", 8, Analytics.defaultValue)
                startActivity(Intent(context, HomeProfileActivity::class.java))
            }
            UsageToolItem.Id.EnergyPricing -> {
                val accountDetails = viewModel.getAccountDetails()
                if (accountDetails != null && accountDetails.isHourlyPricingEnrolled) {
                    // The URL is the enrollment base plus the current account number; the same
                    // string is logged and then opened in the in-app WebView activity.
                    val enrollmentUrl = getString(R.string.light_app_enrollment_url) +
                        viewModel.accountManager.getCurrentAccount()?.accountNumber
                    Analytics.trackEventValue("HourlyPricing", 7, enrollmentUrl)
                    Analytics.trackEventValue("HourlyPricing", 9, "enrolled")
                    startActivity(Intent(context, WebviewActivity::class.java)
                        .putExtra("webview_url", enrollmentUrl)
                        .putExtra("com.draratix.mobile.activity.USE_CLOSE_ICON", false)
                        .putExtra("activity_title", getString(R.string.hourly_pricing_title)))
                } else {
                    Analytics.trackEventValue("HourlyPricing", 7,
                        getString(R.string.light_app_marketing_url))
                    Analytics.trackEventValue("HourlyPricing", 9, "unenrolled")
                    startActivity(Intent(Intent.ACTION_VIEW,
                        getString(R.string.light_app_marketing_url).toUri()))
                }
            }
            UsageToolItem.Id.EnergyWise -> {
                startActivity(Intent(context, EnergyWiseRewardsActivity::class.java))
            }
            UsageToolItem.Id.PowerManagement -> {
                startActivity(Intent(context, PESCActivity::class.java))
            }
        }
    }

    fun refreshCommercialContent() {
        // Usage is loaded only while the screen is available and not already loading,
        // so repeated triggers do not start parallel loads.
        if (!viewModel.isUnavailable()
            && !viewModel.isLoading()) {
            viewModel.loadUsage(ReportOutageCallback(this))
        }
    }

    /**
     * Built from the move and session service APIs of the application's service factory plus the
     * application context, which is null when the fragment has no context.
     */
    override fun createViewModel() = ScreenViewModel(
        DraratixMobileApplication.Services.serviceFactory.moveServiceApi,
        DraratixMobileApplication.Services.serviceFactory.sessionApi, context?.applicationContext)
}
