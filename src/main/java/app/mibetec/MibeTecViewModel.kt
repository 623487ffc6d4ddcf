/*
 * Drives a home usage card that compares an account's previous and current usage for either
 * electric or gas service. Each bindable property notifies its BR id when set. Choosing a service
 * index picks a comparison, and choosing a comparison logs analytics and calls loadAnalysis.
 * loadAnalysis checks card state, utility, eligibility and usage enablement before asking the
 * session service for the PREVIOUS analysis through an AnalysisCallback. The result returns
 * through onAnalysisLoaded, which stores the usage, builds two chart bars and clears loading.
 */
package app.mibetec

import androidx.databinding.Bindable
import app.binding.AnalyticsConstants
import app.billing3.Usage
import app.model.BarItemData
import app.home.HomeCardItem
import app.render.AmountParser
import app.render.notifyChange
import app.service.MoveServiceApi
import app.service.SessionApi
import app.service.StringResolver
import app.util.CalendarFactory
import analytics.Analytics
import analytics.Analytics as SurveyAnalytics
import com.draratix.mobile.BR
import com.draratix.mobile.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class MibeTecViewModel @Inject constructor(
    private val mibeTecService: SessionApi,
    @JvmField val accountService: MoveServiceApi,
    @JvmField val stringResourceService: StringResolver
) : HomeCardItem() {

    @get:Bindable
    var isLoading: Boolean by notifyChange(
        false,
        BR.loading
    )
        private set

    @get:Bindable
    var isInitialLoad: Boolean by notifyChange(
        false,
        BR.isInitialLoad
    )
        private set

    @get:Bindable
    var isError: Boolean by notifyChange(
        false,
        BR.isError
    )
        private set

    @get:Bindable
    var isEmpty: Boolean by notifyChange(
        false,
        BR.isEmpty
    )
        private set

    @get:Bindable
    var isSwitchEnabled: Boolean by notifyChange(
        false,
        BR.switchEnabled
    )
        private set

    @get:Bindable
    var barItems: List<BarItemData> by notifyChange(
        emptyList(),
        BR.barItems
    ) {
        // Reset the selected bar after setting bar items.
        selectedBar = 1
    }
        private set

    @get:Bindable
    var selectedBar: Int by notifyChange(0, BR.selectedBar)

    /**
     * Holds a card view id, either usage_electric_card or usage_gas_card. Setting it to either id
     * logs that card's analytics events, and any new value starts a reload through loadAnalysis.
     */
    @get:Bindable
    var selectedComparison: Int by notifyChange(
        R.id.usage_electric_card,
        BR.selectedComparison
    ) { newCard ->
        when (newCard) {
            R.id.usage_electric_card -> {
                SurveyAnalytics.track("ViewUsageElectricity")
                Analytics.logEvent(AnalyticsConstants, AnalyticsConstants.Event.usage_electric_press)
            }
            R.id.usage_gas_card -> {
                SurveyAnalytics.track("ViewUsageGas")
                Analytics.logEvent(AnalyticsConstants, AnalyticsConstants.Event.usage_gas_press)
            }
        }
        loadAnalysis()
    }
        private set

    /**
     * Maps a segment index to a comparison: 0 selects electric and 1 selects gas. Any other index
     * leaves selectedComparison unchanged.
     */
    @get:Bindable
    var selectedServiceIndex: Int by notifyChange(
        0,
        BR.selectedServiceIndex
    ) { newIndex ->
        when (newIndex) {
            0 -> selectedComparison =
                R.id.usage_electric_card
            1 -> selectedComparison =
                R.id.usage_gas_card
        }
    }

    /**
     * The usage from the last accepted callback. It is null after a failed or empty result, or
     * when usage is disabled for the utility.
     */
    @JvmField var accountDetails: Usage? = null

    /**
     * Passing clearFirst clears the session before the checks run. Early returns leave isLoading
     * as it was, except for the null service type case.
     */
    fun loadAnalysis(clearFirst: Boolean = false) {
        if (clearFirst) {
            mibeTecService.clearSession()
        }

        val isCheckedElec = selectedComparison == R.id.usage_electric_card
        val account = accountService.currentAccount()
        val utility = account?.utility
        // While the card is locked or hidden and not already in error, this returns before any
        // flag is touched.
        if (isDataUnavailable()) return
        if (utility == null) {
            isError = true
            return
        } else {
            isError = false
        }

        // Ineligible accounts end in the empty state; eligible ones with usage disabled end
        // neither empty nor loading.
        val isAccountEligible = AmountParser.isEligible(accountService.currentAccount())

        if (isAccountEligible) {
            if (utility.isUsageEnabled) {
                isEmpty = false
                setLoading(true)

                // A null service type returns with isLoading cleared and no fetch started.
                val utilityServiceType = utility.serviceType ?: run {
                    setLoading(false)
                    return
                }
                // The electric/gas switch is enabled only for the combined "GAS/ELECTRIC" service
                // type.
                isSwitchEnabled = utilityServiceType == "GAS/ELECTRIC"
                if (utility.serviceType == "GAS") {
                    selectedComparison =
                        R.id.usage_gas_card
                }

                // The callback carries the comparison read at entry, so onAnalysisLoaded can drop
                // a result that arrives after the selection has changed.
                val mibeTec = AnalysisCallback(isCheckedElec, this)

                val accountNumber = accountService.currentAccount()?.name ?: ""
                val utilityName = utility.name ?: ""
                // The request asks for the "PREVIOUS" period of the selected service, sent as
                // "ELEC" or "GAS".
                val serviceType = (if (isCheckedElec) "ELEC" else "GAS")

                mibeTecService.fetchAnalysis(
                    accountNumber, utilityName, "PREVIOUS",
                    serviceType, mibeTec
                )
            } else {
                accountDetails = null
                setLoading(false)
                isEmpty = false
            }
        } else {
            isEmpty = true
            setLoading(false)
        }
    }

    /**
     * Relies on HomeCardItem's state. It is false whenever isError is set, so an errored card can
     * still reload.
     */
    fun isDataUnavailable(): Boolean {
        return !isError && (getStateOrDefault().isLocked || getStateOrDefault().isHidden)
    }

    /** Takes a comparison result; a result for a comparison that is no longer selected is dropped. */
    internal fun onAnalysisLoaded(isElectric: Boolean, usage: Usage?, failed: Boolean) {
        if (isElectric != (selectedComparison == R.id.usage_electric_card)) return
        accountDetails = usage
        isError = failed
        // The previous period is bar 0 and the current period is bar 1, which matches the reset of
        // selectedBar to 1.
        barItems = if (usage == null) emptyList() else listOf(usage.previous.toChartPoint(), usage.current.toChartPoint())
        // The card recomputes the amount, quantity and dates on selectedBar, which may stay 1.
        notifyPropertyChanged(BR.selectedBar)
        setLoading(false)
    }

    /** The account's usage can be shown (the card's usage rows; otherwise its not-available row). */
    fun isUsageVisible(): Boolean = accountService.currentAccount()?.utility?.isUsageEnabled ?: false

    /** The selected segment's view: the electric segment (usage_segment_electric) while the electric comparison is selected. */
    fun getSelectedSegmentId(): Int = if (selectedComparison == R.id.usage_electric_card) R.id.usage_segment_electric else 0

    /**
     * Kotlin already generates a private JVM setter named setLoading for isLoading, so this method
     * needs another JVM name to avoid a declaration clash.
     */
    @JvmName("applyLoading")
    private fun setLoading(isLoading : Boolean)
    {
        this.isLoading = isLoading
    }



    /**
     * The shared formatters use the US locale, and the date formats take the time zone of
     * CalendarFactory's calendar.
     */
    companion object {
        @JvmField val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
        private val monthDayFormat = SimpleDateFormat("MMM\ndd", Locale.US).apply { timeZone = CalendarFactory.getCalendar().timeZone }
        @JvmField val monthDayLongFormat = SimpleDateFormat("MMMM dd", Locale.US).apply { timeZone = CalendarFactory.getCalendar().timeZone }

        /**
         * For a period with minimum 12.5, the bar gets value 12.5f, valueLabel "$12.50" and a
         * label of the uppercased month abbreviation and day on two lines. A null period gives a
         * type 3 "No Data" bar with no value.
         */
        fun Usage.Period?.toChartPoint(): BarItemData {
            return this?.let {
                BarItemData().apply {
                    label = monthDayFormat.format(it.end).uppercase(Locale.getDefault())
                    valueLabel = currencyFormat.format(it.minimum)
                    value = it.minimum.toFloat()
                }
            } ?: BarItemData().apply {
                valueLabel = "No Data"
                type = 3
            }
        }
    }
}
