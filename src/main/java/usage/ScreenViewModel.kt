package usage

import android.content.Context
import app.account.AccountViewModel
import app.account.ObservableViewModel
import app.billing3.AccountDetails
import app.billing3.Settings2
import app.billing3.UsageTool
import app.service.MoveServiceApi
import app.service.ResponseCallback
import app.service.SessionApi
import com.draratix.mobile.DraratixMobileApplication
import kotlin.reflect.KProperty
import com.draratix.mobile.R

/**
 * The Usage tab: the usage tools offered for the current account, the commercial usage widget
 * (its tabs, script and page) and the projection and period choices. Field ids: 982 tools,
 * 740 tab, 483 availability, 355 widget script, 212 account details, 226 projection.
 */
class ScreenViewModel(
    @JvmField val accountManager: MoveServiceApi,
    private val usageService: SessionApi,
    private val context: Context?
) : AccountViewModel() {

    enum class UsageTab(val tabIndex: Int) { USAGE_TRENDS(0), BILLING_HISTORY(1), WEATHER_IMPACT(2), OPERATING_SCHEDULE(3) }

    companion object {
        @JvmField val properties = arrayOfNulls<KProperty<*>>(16)
        @JvmField val delegatedProperties = properties
        @JvmField val `$$delegatedProperties` = properties
        @JvmStatic fun isLargeLayout() = false
    }

    /** Set while the usage service is unavailable (maintenance): the tab's maintenance header shows; cleared once usage may load. */
    @JvmField val loadingFlag = Prop(this, 509, false)   // field 509: the binding's maintenance header

    var selectedTab = UsageTab.USAGE_TRENDS
        set(value) { field = value; notifyFieldChanged(740) }
    var commercialSpinnerVisible = false
    var commercialLoading = false
        private set
    var projectionRequested = false
    var selectedProjection = 1
        set(value) { field = value; notifyFieldChanged(226) }
    var selectedPeriodId = 0
        private set
    @JvmField var username = ""
    @JvmField var commercialHost = ""
    @JvmField var commercialJSPath = ""
    /** The provider message (string 2132019422 filled with the provider's title, subtitle and details). */
    class TextProperty { var value = ""; fun setValue(property: KProperty<*>?, value: String) { this.value = value } }
    @JvmField val messageDelegate = TextProperty()
    @JvmField val resources: android.content.res.Resources? = context?.resources
    var showError = false

    /** Loads the commercial widget's script into the page once its host is known. */
    val commercialWidgetScript: String
        get() = "(function(){var s=document.createElement('script');s.src='https://$commercialHost$commercialJSPath';document.head.appendChild(s);})()"

    fun setCommercialLoading(loading: Boolean) {
        commercialLoading = loading
        commercialSpinnerVisible = loading
    }

    fun isUnavailable() = showAccountError
    fun isCommercialAccount() = getAccountDetails()?.let { !it.residential } ?: false
    fun isWebUsageEnabled() = getAccountDetails()?.modeledForOpower ?: false
    fun isPrepaidEnrolled() = getAccountDetails()?.bgEasy ?: false

    fun onPeriodButtonClick(id: Int) {
        selectedPeriodId = id
        notifyAllChanged()
        loadAccountUsage()
    }

    /** The account has (re)loaded (its usage service is up), the first account selected when none was: the screen hears of
     *  its tools (982) and details (212), and its usage loads; a gas-only account's on Gas, an electric-only one on Electric,
     *  neither with segments (segmentsDisabled, 884: the graph then says "your" usage) (a segment's change loads it). */
    override fun onLoaded() {
        notifyFieldChanged(982); notifyFieldChanged(212)
        val type = getAccountDetails()?.serviceType
        segmentsDisabled = type == "ELECTRIC" || type == "GAS"; notifyFieldChanged(884)
        val segment = when (type) { "GAS" -> 1; "ELECTRIC" -> 0; else -> `selectedSegment$delegate`.value }
        if (segment != `selectedSegment$delegate`.value) `selectedSegment$delegate`.setValue(null, segment) else loadAccountUsage()
    }

    /** Asks for the selected account's usage for the chosen period and service; ResponseHandler puts the answer in. */
    @Suppress("UNCHECKED_CAST")
    fun loadAccountUsage() {
        val account = accountManager.getCurrentAccount() ?: return
        if (account.getPremiseNumber() == null) {
            accountManager.fetchAccountDetails(account, object : ResponseCallback<AccountDetails> {
                override fun onResult(result: app.service.ApiResponse) { if (account.getPremiseNumber() != null) loadAccountUsage() }
            })
            return
        }
        val electric = getSelectedViewId() == R.id.usage_segment_electric
        fetching = true
        usageService.loadCompareBill(account.getAccountNumber(), account.getPremiseNumber(), if (getSelectedOptionId() == R.id.usage_last_year) "YEAR_AGO" else "PREVIOUS",
            if (electric) "ELEC" else "GAS", ResponseHandler(selectedPeriodId == R.id.usage_last_year, this, electric) as ResponseCallback<app.billing3.Usage?>)
    }

    /** The widget page for the selected tab, for the signed-in user. */
    fun getCommercialWidgetHtml(): String =
        "<html><body><div id=\"widget\" data-user=\"$username\" data-tab=\"${selectedTab.name.lowercase()}\"></div>" +
            "<script src=\"https://$commercialHost$commercialJSPath\"></script></body></html>"

    fun refreshCommercialWidget() = notifyFieldChanged(355)
    /** The retry control: reloads the usage widget. */
    fun reload(force: Boolean) = refreshCommercialWidget()

    /** Checks the usage service's status; the callback then refreshes the account. */
    @Suppress("UNCHECKED_CAST")
    fun loadUsage(callback: ResponseCallback<*>) {
        DraratixMobileApplication.Services.serviceFactory.accountApi.fetchSettings(callback as ResponseCallback<Settings2>)
    }

    /** The usage tools the current account can use, in display order. */
    fun getUsageTools(): List<UsageToolItem> {
        val details = getAccountDetails() ?: return emptyList()
        val tools = ArrayList<UsageToolItem>()
        fun add(type: UsageToolItem.Id) = tools.add(UsageToolItem(UsageTool(type)))
        if (!details.galbeRel.isNullOrEmpty()) add(UsageToolItem.Id.GalbeRel)
        add(UsageToolItem.Id.Tips)
        if (details.ptsEligible || details.peakEnergySavingsCreditEnrolled) add(UsageToolItem.Id.SES)
        if (details.smartRewardsEligible) add(UsageToolItem.Id.SmartEnergyRewards)
        if (details.residential) add(UsageToolItem.Id.HomeProfile)
        if (details.huaEligible || details.hourlyPricing) add(UsageToolItem.Id.EnergyPricing)
        if (details.energyWiseRewardsEnrolled) add(UsageToolItem.Id.EnergyWise)
        if (details.pescEligible) add(UsageToolItem.Id.PowerManagement)
        return tools
    }

    /** A bound value the usage graph's binding reads and writes through getValue/setValue(property, ...). */
    class Prop<T>(private val model: ObservableViewModel, private val fieldId: Int, var value: T, private val onChange: (() -> Unit)? = null) {
        fun getValue(property: KProperty<*>?, thisRef: Any?): T = value
        fun setValue(property: KProperty<*>?, value: T) {
            if (this.value != value) { this.value = value; model.notifyFieldChanged(fieldId); onChange?.invoke() }
        }
    }

    // The usage graph (layout fragment_usage): bars of the previous and current period of the selected usage.
    @JvmField val strings: app.service.StringResolver = DraratixMobileApplication.Services.serviceFactory.stringResolver
    @JvmField var infoMode = false
    @JvmField var segmentsDisabled = false
    @JvmField val bars = ArrayList<app.model.BarItemData>()
    @JvmField var selectedUsage: app.billing3.Usage? = null
    @JvmField val `maintenanceVisible$delegate` = loadingFlag
    @JvmField val `expanded$delegate` = Prop(this, 35, false)
    @JvmField val `selectedSegment$delegate` = Prop(this, 756, 0) { loadAccountUsage() }
    @JvmField val `accountDetails$delegate` = Prop<AccountDetails?>(this, 212, null)
    private var selectedIndex = 1
    var fetching = false
        set(value) { field = value; notifyFieldChanged(773) }

    fun getSelectedIndex() = selectedIndex
    fun setSelectedIndex(index: Int) { selectedIndex = index; notifyAllChanged() }
    fun isFetching() = fetching
    fun isNetworkAvailable() = app.network.api.NetworkManager.isNetworkAvailable()
    fun isPasswordProtected() = false // the account data (Account2, AccountDetails) carries no password-protection flag
    fun isPrepaid() = isPrepaidEnrolled()
    fun hasUsage() = selectedUsage != null
    fun showsList() = true
    fun getSelectedOptionId() = if (selectedPeriodId == 0) R.id.usage_last_year else selectedPeriodId
    fun getSelectedTabId() = getSelectedViewId()
    fun getTitle(): String? = null
    fun getSubtitle(): String? = null
    fun getHeaderText(): String? = null
    fun getFooterText(): String? = null

    private fun period(index: Int) = selectedUsage?.let { if (index == 0) it.previous else it.current }
    /** The selected bar's usage in whole units (a period's maximum is its usage); Integer.MIN_VALUE when there is none. */
    fun getUsageValue(index: Int): Int = period(index)?.maximum?.toInt() ?: Int.MIN_VALUE
    fun getLabel(index: Int): String = period(index)?.let { app.util.CalendarFactory.createDateFormat("MMM d").format(it.end) } ?: ""
    fun getComparisonTextRes(index: Int) = R.string.usage_comparison
    fun getComparisonArgs(index: Int): Array<Any?> = arrayOf(selectedUsage?.daysBetween() ?: 0)
    fun getBarDescription(context: Context, index: Int) = context.getString(R.string.usage_bar_description, getLabel(index), getUsageValue(index))

    /** Shows [usage] as two bars (previous, current period). */
    fun setUsage(usage: app.billing3.Usage?) {
        selectedUsage = usage
        bars.clear()
        if (usage != null) {
            val max = maxOf(usage.previous?.maximum ?: 0.0, usage.current?.maximum ?: 0.0).toFloat()
            listOfNotNull(usage.previous, usage.current).forEachIndexed { i, p ->
                bars.add(app.model.BarItemData().apply { label = getLabel(i); value = p.maximum.toFloat(); maxValue = max; valueLabel = "${p.maximum.toInt()} ${usage.unitLabel}" })
            }
        }
        selectedIndex = bars.size - 1
        notifyAllChanged()
    }

    // What a usage request (ResponseHandler) answers into; R.id.usage_segment_electric is the electric view.
    @JvmField var usageLoaded = false
    @JvmField var usage: app.billing3.Usage? = null
    fun getSelectedViewId() = if (`selectedSegment$delegate`.value == 0) R.id.usage_segment_electric else 0
    fun updateUsageViews() { fetching = false; setUsage(usage) }
}
