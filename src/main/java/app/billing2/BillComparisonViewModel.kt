/*
 * Loads a usage comparison for the current account and turns the result into strings, message
 * resources and icons for the data-bound bill comparison view. Setting customerAccountDetails
 * picks the service type and resets the comparison to the previous period. For residential
 * accounts, those selections and later user changes call trackComparisonView. That method asks the
 * usage tracker for a comparison, and its callbacks clear the loading flag and fill or null
 * comparisonData. The formatting and resource methods only read comparisonData, and they fall back
 * to empty strings or an unavailable or equal-lines resource while it is null.
 */
package app.billing2

import analytics.Analytics
import androidx.databinding.Bindable
import binding.bindable
import binding.hasUsageAccess
import com.draratix.mobile.BR
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import java.text.NumberFormat
import java.util.Locale
import app.billing3.AccountDetails as CustomerAccountDetail
import app.billing3.Usage
import app.text.StringFormatter
import app.account.ObservableViewModel

/**
 * Backs the data-bound bill comparison view. Each bindable property notifies its binding id
 * when it changes.
 */
class BillComparisonViewModel : ObservableViewModel() {

  /**
   * These services are looked up once, when the view model is constructed, from the
   * application-wide service factory.
   */
  private val accountStore = DraratixMobileApplication.Services.serviceFactory.getAccountStore()
  private val tracker = DraratixMobileApplication.Services.serviceFactory.getUsageTracker()
  private val resources = DraratixMobileApplication.Services.serviceFactory.stringResolver
  /**
   * Currency is always formatted for the US locale, whatever the device locale is, so 12.5 becomes
   * "$12.50".
   */
  private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

  @get:Bindable var isResidential: Boolean by bindable(this, null, true, BR.residential)
  @get:Bindable var isEligibleForUsage: Boolean by bindable(this, null, true, BR.eligibleForUsage)
  @get:Bindable var isLoadingComparisonData: Boolean by bindable(this, null, false, BR.loadingComparisonData)
  @get:Bindable var maintenanceMode: Boolean by bindable(this, null, false, BR.maintenanceMode)
  /**
   * For residential accounts, if the comparison is already the previous period, a fetch starts
   * here directly. Otherwise this callback assigns selectedComparison and leaves its change
   * callback to start the fetch.
   */
  @get:Bindable var selectedType: Int by bindable(this, { newValue: Int ->
    if (isResidential) {
      when (newValue) {
        R.id.bill_comparison_service_electricity -> Analytics.logEvent("BillElectricityToggle")
        R.id.bill_comparison_service_gas -> Analytics.logEvent("BillGasToggle")
      }
      when (selectedComparison) {
        R.id.bill_comparison_previous -> {
          isLoadingComparisonData = true
          isCancelled = false
          notifyFieldChanged(BR.loadingComparisonData)
          trackComparisonView()
        }
        else -> selectedComparison = R.id.bill_comparison_previous
      }
    }
  }, R.id.bill_comparison_service_electricity, BR.selectedType)
  /**
   * Maps a picker index to a service id: 0 is electricity and 1 is gas. Any other index leaves
   * selectedType unchanged.
   */
  @get:Bindable var selectedServiceIndex: Int by bindable(this, { index: Int ->
    when (index) {
      0 -> selectedType = R.id.bill_comparison_service_electricity
      1 -> selectedType = R.id.bill_comparison_service_gas
    }
  }, 0, BR.selectedServiceIndex)
  /**
   * Any comparison change on a residential account marks data as loading and starts a new fetch.
   * Non-residential accounts get no fetch.
   */
  @get:Bindable var selectedComparison: Int by bindable(this, { comparison: Int ->
    if (isResidential) {
      when (comparison) {
        R.id.billing_last_year -> Analytics.logEvent("BillLastYearToggle")
        R.id.bill_comparison_previous -> Analytics.logEvent("BillPreviousToggle")
      }
      isLoadingComparisonData = true
      isCancelled = false
      notifyFieldChanged(BR.loadingComparisonData)
      trackComparisonView()
    }
  }, R.id.bill_comparison_previous, BR.selectedComparison)
  /**
   * Only logs analytics for reasons 0 to 2. It loads no data.
   */
  @get:Bindable var selectedChangeReason: Int by bindable(this, { reason: Int ->
    when (reason) {
      0 -> Analytics.logEvent("BillPreviousReason")
      1 -> Analytics.logEvent("BillWeatherReason")
      2 -> Analytics.logEvent("BillOtherReason")
    }
  }, 0, BR.selectedChangeReason)
  /**
   * A null account sets isCancelled and throws InterruptedException out of the setter, so the
   * non-null assertion below is only reached with an account. The initial value comes from the
   * account current at construction.
   */
  @get:Bindable var customerAccountDetails: CustomerAccountDetail? by bindable(this, { account: CustomerAccountDetail? ->
    isCancelled = account == null
    notifyFieldChanged(BR.loadingComparisonData)
    if (isCancelled) throw InterruptedException()
    isEligibleForUsage = hasUsageAccess(accountStore.getCurrentAccount())
    val details = account!!
    isResidential = details.isResidential
    if (isEligibleForUsage) {
      when (details.serviceType) {
        "ELECTRIC" -> selectedType = R.id.bill_comparison_service_electricity
        "GAS" -> selectedType = R.id.bill_comparison_service_gas
        "GAS/ELECTRIC" -> {
          // Only the "GAS/ELECTRIC" service type clears isSingleFuel. Its private setter means the
          // notification must be sent by hand.
          isSingleFuel = false
          notifyFieldChanged(BR.singleFuel)
        }
      }

      // Resetting to the previous period may already start a fetch through selectedComparison's
      // callback.
      selectedComparison = R.id.bill_comparison_previous

      // Starts a fetch here only when no load is in progress, so one fetch runs rather than two.
      if (!isLoadingComparisonData && isEligibleForUsage && isResidential) {
        tracker.clearSession()
        isLoadingComparisonData = true
        trackComparisonView()
      }
    }
  }, accountStore.getCurrentAccount()?.accountDetail, BR.customerAccountDetails)
  @get:Bindable var isBillPeriodExpanded: Boolean by bindable(this, null, false, BR.billPeriodExpanded)
  @get:Bindable var isWeatherExpanded: Boolean by bindable(this, null, false, BR.weatherExpanded)
  @get:Bindable var isOtherExpanded: Boolean by bindable(this, null, false, BR.otherExpanded)
  @get:Bindable var isSingleFuel = true
    private set
  /**
   * Set to true only by a null account. Every tracker callback sets it back to false.
   */
  @JvmField var isCancelled: Boolean = false
  /**
   * Stays null until a fetch succeeds. Any failure callback sets it back to null.
   */
  @JvmField var comparisonData: Usage? = null

  fun getServiceLabelRes() = if (selectedType == R.id.bill_comparison_service_electricity) R.string.comparison_electricity else R.string.comparison_gas
  /**
   * Fills the chosen message with four arguments: the value, the service label, the electric or
   * gas word, and the absolute amount. For example, a peak of -3.2 at position 1 gives the
   * peak-increase message with "$3.20".
   */
  fun formatComparisonValue(position: Int): String {
    return if (comparisonData == null) "" else {
      String.format(Locale.US, resources.formatString(getComparisonMessageRes(position)),
          formatValue(position), resources.getString(getServiceLabelRes()), resources.getString(if (selectedType == R.id.bill_comparison_service_electricity ) R.string.comparison_electric else R.string.comparison_gas), formatAbsoluteValue(position))
    }
  }
  /**
   * Positions 1 and 2 give absolute peak and off-peak amounts. Position 0, and any other, gives
   * the day count between the periods.
   */
  fun formatValue(position: Int): String {
    return comparisonData?.let {
      when (position) {
        1 -> currencyFormat.format(Math.abs(it.peak))
        2 -> currencyFormat.format(Math.abs(it.offPeak))
        0 -> it.daysBetween().toString()
        else -> it.daysBetween().toString()
      }
    } ?: ""
  }

  /**
   * Same as formatValue, except that position 0 and other positions give the absolute total
   * instead of a day count.
   */
  fun formatAbsoluteValue(position: Int): String {
    return comparisonData?.let {
      when (position) {
        1 -> currencyFormat.format(Math.abs(it.peak))
        2 -> currencyFormat.format(Math.abs(it.offPeak))
        0 -> currencyFormat.format(Math.abs(it.total))
        else -> currencyFormat.format(Math.abs(it.total))
      }
    } ?: ""
  }

  private fun trackComparisonView() {
    // Any id other than electricity is treated as gas, and any comparison other than last year as
    // the previous period.
    val type = when (selectedType) {
      R.id.bill_comparison_service_electricity -> "ELEC"
      else -> "GAS"
    }
    val isPrevious = when (selectedComparison) {
      R.id.billing_last_year -> "YEAR_AGO"
      else -> "PREVIOUS"
    }
    val isYearAgo = isPrevious == "YEAR_AGO"

    val isElectric = type == "ELEC"

    // A missing account or missing details sends empty strings to the tracker.
    val accountNumber = accountStore.getCurrentAccount()?.name ?: ""
    val serviceAddress = customerAccountDetails?.premiseNumber ?: ""

    tracker.fetchComparison(accountNumber, serviceAddress, isPrevious, type, object : ConsumptionResponseHandler {
      override fun onConsumptionResponse(it: BillingCycleConsumptionResponse) {
        isLoadingComparisonData = false
        isCancelled = false
        notifyFieldChanged(BR.loadingComparisonData)
        // The transformer gets true for a previous-period comparison and false for a year-ago one.
        comparisonData = with(UsageComparisonTransformer(!isYearAgo)) {
          it.transformTo(isElectric)
        }
      }

      // All three failure callbacks reset state the same way, so the view then shows the
      // unavailable message and the equal-lines icon.
      override fun onSystemError() {
        isLoadingComparisonData = false
        isCancelled = false
        notifyFieldChanged(BR.loadingComparisonData)
        comparisonData = null
      }

      override fun onProcessingError(error: ConsumptionErrorType) {
        isLoadingComparisonData = false
        isCancelled = false
        notifyFieldChanged(BR.loadingComparisonData)
        comparisonData = null
      }

      override fun onMaintenanceMode(totalResponse: TotalResponse?) {
        isLoadingComparisonData = false
        isCancelled = false
        notifyFieldChanged(BR.loadingComparisonData)
        comparisonData = null
      }
    })
  }

  /**
   * Puts a reason phrase for positions 0 to 2 (empty otherwise) before ", " and the comparison
   * message. Unlike formatComparisonValue, it formats even when data is null, which gives the
   * unavailable message with empty values.
   */
  fun describeComparison(position: Int): String {
    return StringFormatter.concat(when(position) {
          0 -> resources.getString(R.string.summary_change_previous)
          1 -> resources.getString(R.string.summary_change_weather)
          2 -> resources.getString(R.string.summary_change_different)
          else -> ""
        }, ", ", String.format(
        resources.getString(getComparisonMessageRes(position)),
        formatValue(position), resources.getString(getServiceLabelRes()), resources.getString(if (selectedType == R.id.bill_comparison_service_electricity ) R.string.comparison_electric else R.string.comparison_gas), formatAbsoluteValue(position)))
  }

  /**
   * A missing minimum counts as 0.0. For example, a previous minimum of 80.0 and a current one of
   * 95.5 give "$15.50".
   */
  fun formatDifference(): String {
    return currencyFormat.format(Math.abs((comparisonData?.previous?.minimum
        ?: 0.0) - (comparisonData?.current?.minimum ?: 0.0)))
  }

  /**
   * A value of -1.0 or below means an increase, 1.0 or above means a decrease, and anything
   * between means no change. For example, a total of -0.5 gives no change, and -1.0 gives an
   * increase. Position 0 and unknown positions use the total.
   */
  fun getComparisonMessageRes(position: Int): Int {
    return comparisonData?.let {
      when (position) {
        1 -> when {
          it.peak <= -1.0 -> R.string.summary_increase_peak_hours
          it.peak >= 1.0 -> R.string.summary_decrease_peak_hours
          else -> R.string.summary_no_change_peak_hours
        }
        2 -> when {
          it.offPeak <= -1.0 -> R.string.summary_increase_off_peak_hours
          it.offPeak >= 1.0 -> R.string.summary_decrease_off_peak_hours
          else -> R.string.summary_no_change_off_peak_hours
        }
        else -> when {
          it.total <= -1.0 -> R.string.billing_summary_increase
          it.total >= 1.0 -> R.string.billing_summary_decrease
          else -> R.string.billing_summary_no_change
        }
      }
    } ?: R.string.billing_summary_unavailable
  }

  /**
   * Uses the same ±1.0 thresholds as getComparisonMessageRes, so a negative value maps to the
   * increase icon, matching the increase message.
   */
  fun getComparisonIconRes(position: Int): Int {
    // With no data, this returns the equal-lines icon, while the message method returns the
    // unavailable text.
    return comparisonData?.let {
      when (position) {
        1 -> when {
          it.peak <= -1.0 -> R.drawable.usage_increase
          it.peak >= 1.0 -> R.drawable.usage_decrease
          else -> R.drawable.equal_lines
        }
        2 -> when {
          it.offPeak <= -1.0 -> R.drawable.usage_increase
          it.offPeak >= 1.0 -> R.drawable.usage_decrease
          else -> R.drawable.equal_lines
        }
        else -> when {
          it.total <= -1.0 -> R.drawable.usage_increase
          it.total >= 1.0 -> R.drawable.usage_decrease
          else -> R.drawable.equal_lines
        }
      }
    } ?: R.drawable.equal_lines
  }
}
