/*
 * Binds a BillComparisonViewModel to a bill-comparison card. It maps the layout's views once,
 * passes part of them to CardRowBinding and keeps the rest as its own fields. Model property
 * changes come in through onFieldChange and onChangeModel, which OR bits into dirtyFlags under a
 * lock. requestRebind later leads to executeBindings, which snapshots and clears those bits,
 * recomputes only the values whose bit groups are dirty, and writes them to views using the same
 * masks. The click listeners change the model's expansion or comparison state, which returns
 * through the same notification path. The segmented control writes its index back through
 * viewCallback.
 */
package app.ui.binding

import app.binding.SegmentedControlUtils
import analytics.Analytics
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Environments
import app.billing2.BillComparisonViewModel
import com.airbnb.lottie.LottieAnimationView
import com.draratix.mobile.R
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl
import app.config.service.Brand
import app.tordalor.InfoDialogFragment
import java.util.Locale

/**
 * The private constructor receives the array filled by mapBindings. The index read at each
 * position decides which view becomes which CardRowBinding property, so every cast and index must
 * match the layout's tagged views.
 */
class BillDetailBinding2 private constructor(component: DataBindingComponent, view: View, os: kotlin.Array<kotlin.Any?>) : CardRowBinding(component, view, os[15] as TextView, os[16] as ImageView, os[17] as TextView, os[14] as ImageView, os[11] as Button, os[25] as TextView, os[26] as ImageView, os[27] as TextView, os[24] as ImageView, os[13] as ConstraintLayout, os[23] as ConstraintLayout, os[18] as ConstraintLayout, os[9] as DraratixSegmentedControl, os[7] as TextView, os[8] as ImageView, os[20] as TextView, os[21] as ImageView, os[22] as TextView, os[19] as ImageView) {
  /**
   * Asks mapBindings for 43 view slots. VIEW_INDEXES routes the ids of the remaining views to
   * slots 28 to 42, which are located but never read here.
   */
  constructor(component: DataBindingComponent, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 43, null, VIEW_INDEXES))

  /**
   * These views are bound only by this class, and each is assigned in init from its slot in the
   * mapped array.
   */
  val summaryLayout: ConstraintLayout
  val descriptionText: TextView
  val previousAnimation: LottieAnimationView
  val weatherLayout: ConstraintLayout
  val weatherAnimation: LottieAnimationView
  val reasonsLayout: LinearLayout
  val statusText: TextView
  val divider: View
  /**
   * The click listeners are kept across rebinds, so each one is allocated once. executeBindings
   * reassigns their bill whenever the model bit 0x1 is dirty.
   */
  var previousReasonListener: PreviousReasonClickListener? = null
  var toggleReasonListener: ToggleReasonClickListener? = null
  var weatherReasonListener: WeatherReasonClickListener? = null
  var reasonInfoListener: ReasonInfoClickListener? = null
  var otherReasonListener: OtherReasonClickListener? = null
  /**
   * All bits are set until init calls invalidateAll, which replaces them with the full-rebind bit
   * 0x40000000. Every later write either ORs bits in or clears them, always inside
   * synchronized(this).
   */
  private var dirtyFlags = -0x1L
  init {
    // Clears the tag on each mapped view, so that none of them still carries a layout binding tag
    // once mapping is done.
    super.titleView.setTag(null)
    super.iconView.setTag(null)
    super.subtitleView.setTag(null)
    super.chevronView.setTag(null)
    super.actionButton.setTag(null)
    (os[0] as RelativeLayout).setTag(null)
    summaryLayout = os[1] as ConstraintLayout
    summaryLayout.setTag(null)
    descriptionText = os[10] as TextView
    descriptionText.setTag(null)
    previousAnimation = os[12] as LottieAnimationView
    previousAnimation.setTag(null)
    weatherLayout = os[2] as ConstraintLayout
    weatherLayout.setTag(null)
    weatherAnimation = os[3] as LottieAnimationView
    weatherAnimation.setTag(null)
    reasonsLayout = os[4] as LinearLayout
    reasonsLayout.setTag(null)
    statusText = os[5] as TextView
    statusText.setTag(null)
    divider = os[6] as View
    divider.setTag(null)
    super.valueView.setTag(null)
    super.valueIcon.setTag(null)
    super.detailView.setTag(null)
    super.detailIcon.setTag(null)
    super.layoutA.setTag(null)
    super.layoutB.setTag(null)
    super.layoutC.setTag(null)
    super.segmentedControl.setTag(null)
    super.labelView.setTag(null)
    super.labelIcon.setTag(null)
    super.footerView.setTag(null)
    super.footerIcon.setTag(null)
    super.trailingView.setTag(null)
    super.trailingIcon.setTag(null)
    // Links the root view to this binding, then schedules the first full bind.
    setRootTag(view)
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones starting value.
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. The bare full-rebind bit is enough, because executeBindings tests
      // it in each of its masks, so any earlier bits would add nothing.
      dirtyFlags = 0x40000000L
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, observable: kotlin.Any?, fieldId: Int): Boolean {
      // Only local field 0 is registered (by setModel), so every other id is reported as
      // unhandled.
      when (localFieldId) {
        0 -> {
          return onChangeModel(observable as BillComparisonViewModel?, fieldId)
        }
      }
      return false
  }

  /**
   * Maps each model property id to the dirty bits of the views that depend on it. An unknown id
   * returns false and triggers no rebind. Id 0 sets the general model bit 0x1.
   */
  private fun onChangeModel(model: BillComparisonViewModel?, fieldId: Int): Boolean {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1L
        }
        return true
      }
      else if (fieldId == 226) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0xbdef6feL
        }
        return true
      }
      else if (fieldId == 823) {
        // Example: id 823 sets 0x2, and only the summary mask 0x40000003 tests that bit. As a
        // result only summaryLayout and reasonsLayout are refreshed.
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x2L
        }
        return true
      }
      else if (fieldId == 487) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0xbdefee6L
        }
        return true
      }
      else if (fieldId == 816) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x4L
        }
        return true
      }
      else if (fieldId == 773) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x8L
        }
        return true
      }
      else if (fieldId == 211) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x10L
        }
        return true
      }
      else if (fieldId == 785) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x20L
        }
        return true
      }
      else if (fieldId == 756) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0xbdef340L
        }
        return true
      }
      else if (fieldId == 741) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0xbdef640L
        }
        return true
      }
      else if (fieldId == 964) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x40L
        }
        return true
      }
      else if (fieldId == 884) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x80L
        }
        return true
      }
      else if (fieldId == 757) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x200L
        }
        return true
      }
      else if (fieldId == 164) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x400L
        }
        return true
      }
      else if (fieldId == 828) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1000L
        }
        return true
      }
      else if (fieldId == 111) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x2000L
        }
        return true
      }
      else if (fieldId == 115) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x4000L
        }
        return true
      }
      else if (fieldId == 113) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x8000L
        }
        return true
      }
      else if (fieldId == 114) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x10000L
        }
        return true
      }
      else if (fieldId == 112) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x20000L
        }
        return true
      }
      else if (fieldId == 1006) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x40000L
        }
        return true
      }
      else if (fieldId == 1015) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x80000L
        }
        return true
      }
      else if (fieldId == 1008) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x100000L
        }
        return true
      }
      else if (fieldId == 1009) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x200000L
        }
        return true
      }
      else if (fieldId == 1007) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x400000L
        }
        return true
      }
      else if (fieldId == 571) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x800000L
        }
        return true
      }
      else if (fieldId == 575) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1000000L
        }
        return true
      }
      else if (fieldId == 573) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x2000000L
        }
        return true
      }
      else if (fieldId == 574) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x4000000L
        }
        return true
      }
      else if (fieldId == 572) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x8000000L
        }
        return true
      }
    return false
  }

  /**
   * Only the model variable id is routed to the model, so passing anything other than a
   * BillComparisonViewModel for it fails the cast. Other ids return false.
   */
  override fun setVariable(variableId: Int, variable: kotlin.Any?): Boolean  {
    if (variableId == 997) {
      setModel(variable as BillComparisonViewModel?)
      return true
    }
    return false
  }

  override fun setModel(model: BillComparisonViewModel?) {
    // Registering the model as local field 0 makes its property notifications arrive in
    // onFieldChange. Bit 0x1 then forces each model-derived value to be recomputed on the next
    // pass.
    updateRegistration(0, model)
    this.model = model
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1L
    }
    // Tells observers of this binding that variable 997 changed, then schedules executeBindings.
    notifyPropertyChanged(997)
    requestRebind()
  }

  override fun executeBindings() {
    // Snapshots and clears the flags under the lock. Bits set by a change that arrives mid-bind
    // are therefore kept for the next pass instead of being lost.
    var dirty = synchronized(this) {
      val flags = dirtyFlags
      dirtyFlags = 0L
      flags
    }
    // Each local starts at a neutral default and keeps it when the model is null or its group is
    // clean. Example: with a null model and bit 0x1 set, views are hidden, texts are cleared,
    // image resources are set to 0 and click listeners are removed.
    val model = this.model
    var billPeriodExpanded = false
    var weatherIconRes = 0
    var statusMessage: String? = null
    var otherContentDescription: String? = null
    var previousListener: PreviousReasonClickListener? = null
    var weatherContentDescription: String? = null
    var otherTitleText: String? = null
    var weatherDetailText: String? = null
    var otherListener: OtherReasonClickListener? = null
    var comparisonTitleRes = 0
    var otherExpanded = false
    var noComparisonData = false
    var previousContentDescription: String? = null
    var loading = false
    var otherDrawable: Drawable? = null
    var selectedServiceIndex = 0
    var otherIconRes = 0
    var weatherLayoutVisible = false
    var previousIconRes = 0
    var segmentedControlVisible = false
    var weatherExpanded = false
    var weatherDrawable: Drawable? = null
    var weatherTitleText: String? = null
    var toggleText: String? = null
    var previousDetailText: String? = null
    var infoListener: ReasonInfoClickListener? = null
    var otherDetailText: String? = null
    var toggleListener: ToggleReasonClickListener? = null
    var previousDrawable: Drawable? = null
    var previousTitleText: String? = null
    var summaryVisible = false
    var weatherListener: WeatherReasonClickListener? = null
    var description: SpannableStringBuilder? = null
    var statusVisible = false
    var reasonsVisible = false
    // The compute phase is skipped entirely when none of the low 31 bits is set.
    if ((dirty and 0x7fffffffL) != 0L) {
      // The summary shows only when loading has finished and the model has a comparison.
      if ((dirty and 0x40000003L) != 0L && model != null && !model.isLoading && model.hasComparison) {
        summaryVisible = true
      }
      if ((dirty and 0x48000001L) != 0L && model != null) {
        // Reason index 2 feeds the layoutB row (valueView, detailView, detailIcon). Index 0 feeds
        // layoutA and index 1 feeds layoutC.
        otherDetailText = model.reasonDetail(2)
      }
      if ((dirty and 0x40040001L) != 0L && model != null) {
        weatherContentDescription = model.reasonContentDescription(1)
      }
      if ((dirty and 0x42000001L) != 0L && model != null) {
        otherTitleText = model.reasonTitle(2)
      }
      if ((dirty and 0x40001001L) != 0L && model != null) {
        val comparison = model.usageComparison
        // The reason rows need a previous period to compare against and a finished load.
        if (comparison != null && comparison.previous != null && !model.isLoading) {
          reasonsVisible = true
        }
      }
      if ((dirty and 0x40080001L) != 0L && model != null) {
        weatherIconRes = model.reasonIcon(1)
      }
      if ((dirty and 0x60000001L) != 0L && model != null) {
        model.selectedComparison
      }
      if ((dirty and 0x40000011L) != 0L && model != null) {
        // Falls back to an empty string when the comparison data or its summary is missing, so
        // statusText is cleared rather than left stale.
        statusMessage = model.comparisonData?.summary?.message ?: ""
      }
      if ((dirty and 0x40800001L) != 0L && model != null) {
        otherContentDescription = model.reasonContentDescription(2)
      }
      if ((dirty and 0x40400001L) != 0L && model != null) {
        weatherDetailText = model.reasonDetail(1)
      }
      if ((dirty and 0x40000001L) != 0L && model != null) {
        // Each listener is created lazily on the first non-null model bind and then pointed at the
        // current model. Its bill is set in the same pass that attaches it to a view, so it is
        // non-null when onClick runs.
        previousListener = previousReasonListener ?: PreviousReasonClickListener().also { previousReasonListener = it }
        previousListener.bill = model
        toggleListener = toggleReasonListener ?: ToggleReasonClickListener().also { toggleReasonListener = it }
        toggleListener.bill = model
        weatherListener = weatherReasonListener ?: WeatherReasonClickListener().also { weatherReasonListener = it }
        weatherListener.bill = model
        infoListener = reasonInfoListener ?: ReasonInfoClickListener().also { reasonInfoListener = it }
        infoListener.bill = model
        otherListener = otherReasonListener ?: OtherReasonClickListener().also { otherReasonListener = it }
        otherListener.bill = model
      }
      if ((dirty and 0x40000021L) != 0L && model != null) {
        val summary = model.comparisonData?.summary
        // The status banner needs a highlighted summary, the BGE brand and non-null comparison
        // data. The same flag later controls the divider.
        if (summary != null && summary.isHighlighted && Environments.brand == Brand.BGE && model.comparisonData != null) {
          statusVisible = true
        }
      }
      if ((dirty and 0x40000041L) != 0L && model != null) {
        val comparison = model.usageComparison
        // This default title is used when there is no previous period or data is still loading.
        comparisonTitleRes = 2132019377
        if (comparison != null && comparison.previous != null && !model.isLoading) {
          // Example: current 520 and previous 500 give 20, which is at least 1.0, so 2132019376 is
          // used. A difference of -0.4 falls in neither range and picks 2132019379, while -3 picks
          // 2132019378.
          val difference = comparison.current.usage - comparison.previous!!.usage
          comparisonTitleRes = if (difference in Double.NEGATIVE_INFINITY..-1.0) 2132019378
            else if (difference in 1.0..Double.POSITIVE_INFINITY) 2132019376 else 2132019379
        }
      }
      if ((dirty and 0x40000101L) != 0L && model != null) {
        selectedServiceIndex = model.selectedServiceIndex
      }
      // The expanded flag picks between drawables 2131231328 and 2131231320 and later shows or
      // hides detailView. With a null model it stays false, so 2131231320 is used.
      val otherDirty = dirty and 0x44000001L
      if (otherDirty != 0L) {
        if (model != null) {
          otherExpanded = model.isOtherExpanded
        }
        if (otherDirty != 0L) {
          dirty = dirty or if (otherExpanded) 4294967296L else 2147483648L
        }
        val context = valueIcon.context
        otherDrawable = if (otherExpanded) {
          AppCompatResources.getDrawable(context, 2131231328)
        } else {
          AppCompatResources.getDrawable(context, 2131231320)
        }
      }
      // weatherAnimation is shown only while comparisonData is null.
      if ((dirty and 0x40000009L) != 0L && model != null && model.comparisonData == null) {
        noComparisonData = true
      }
      if ((dirty and 0x40002001L) != 0L && model != null) {
        previousContentDescription = model.reasonContentDescription(0)
      }
      val weatherDirty = dirty and 0x40200001L
      if (weatherDirty != 0L) {
        if (model != null) {
          weatherExpanded = model.isWeatherExpanded
        }
        if (weatherDirty != 0L) {
          dirty = dirty or if (weatherExpanded) 17179869184L else 8589934592L
        }
        weatherDrawable = AppCompatResources.getDrawable(footerIcon.context, if (!weatherExpanded) 2131231320 else 2131231328)
      }
      if ((dirty and 0x40000801L) != 0L && model != null) {
        loading = model.isLoading
      }
      // weatherLayout appears when comparison data exists, is not loading, and hasComparison is
      // false. That is the opposite of summaryLayout's hasComparison condition.
      if ((dirty and 0x40000005L) != 0L && model != null && model.comparisonData != null) {
        if (!model.isLoadingComparisonData && !model.hasComparison) {
          weatherLayoutVisible = true
        }
      }
      if ((dirty and 0x50000001L) != 0L && model != null) {
        model.comparisonData
      }
      if ((dirty and 0x41000001L) != 0L && model != null) {
        otherIconRes = model.reasonIcon(2)
      }
      // The segmented control is hidden for the COMED brand and for single-fuel accounts.
      if ((dirty and 0x40000081L) != 0L && model != null && Environments.brand != Brand.COMED && !model.isSingleFuel) {
        segmentedControlVisible = true
      }
      if ((dirty and 0x40004001L) != 0L && model != null) {
        previousIconRes = model.reasonIcon(0)
      }
      if ((dirty and 0x40000401L) != 0L && model != null) {
        // The button text depends only on whether segment_power is selected. Any other value,
        // including segment_power_and_gas, resolves 2132019372.
        val selected = model.selectedComparison
        val resources = model.resources
        toggleText = if (selected == R.id.segment_power) {
          resources.resolve(2132019373)
        } else {
          resources.resolve(2132019372)
        }
      }
      if ((dirty and 0x40100001L) != 0L && model != null) {
        weatherTitleText = model.reasonTitle(1)
      }
      if ((dirty and 0x40020001L) != 0L && model != null) {
        previousDetailText = model.reasonDetail(0)
      }
      if ((dirty and 0x40000201L) != 0L && model != null) {
        // With no previous period the format is 2132017692, and while loading it is 2132017689.
        // Otherwise the difference (same ±1.0 thresholds as the title) and whether segment_power
        // is selected choose among six formats. Each format receives highlightedText and the
        // resolved period label, formatted with Locale.US.
        val comparison = model.usageComparison
        val resources = model.resources
        val text: String
        if (comparison != null) {
          val locale = Locale.US
          val formatRes: Int
          if (comparison.previous == null) {
            formatRes = 2132017692
          } else if (model.isLoading) {
            formatRes = 2132017689
          } else {
            val difference = comparison.current.usage - comparison.previous!!.usage
            formatRes = if (difference in Double.NEGATIVE_INFINITY..-1.0) {
              if (model.selectedComparison == R.id.segment_power) 2132017691 else 2132017690
            } else if (difference in 1.0..Double.POSITIVE_INFINITY) {
              if (model.selectedComparison == R.id.segment_power) 2132017688 else 2132017687
            } else {
              if (model.selectedComparison == R.id.segment_power) 2132017694 else 2132017693
            }
          }
          text = String.format(locale, resources.resolve(formatRes), model.highlightedText, resources.resolve(model.periodLabelRes))
        } else {
          // Without any usage comparison, format 2132017689 is reused with an empty highlight.
          text = String.format(Locale.US, resources.resolve(2132017689), "", resources.resolve(model.periodLabelRes))
        }
        val builder = SpannableStringBuilder(text)
        // Bold the highlighted value inside the description
        if (text.indexOf(model.highlightedText) > 0) {
          // Example: if the text is "Usage rose 20 kWh" and highlightedText is "20 kWh", start is
          // 11 and end is 17, so only those six characters become bold. indexOf finds the first
          // occurrence.
          val start = text.indexOf(model.highlightedText)
          val end = model.highlightedText.length + start
          builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        description = builder
      }
      if ((dirty and 0x40008001L) != 0L && model != null) {
        previousTitleText = model.reasonTitle(0)
      }
      val previousDirty = dirty and 0x40010001L
      // Follows the same expand pattern as the other rows, for the layoutA row: the iconView
      // drawable and the visibility of subtitleView.
      if (previousDirty != 0L) {
        if (model != null) {
          billPeriodExpanded = model.isBillPeriodExpanded
        }
        if (previousDirty != 0L) {
          dirty = dirty or if (billPeriodExpanded) 68719476736L else 34359738368L
        }
        previousDrawable = AppCompatResources.getDrawable(iconView.context, if (billPeriodExpanded) 2131231328 else 2131231320)
      }
    }
    // Apply phase: each block writes to its views only when its mask overlaps the snapshot. Each
    // mask equals the one that computed its value, so a default is never written over a clean
    // view.
    if ((dirty and 0x40008001L) != 0L) {
      TextViewBindingAdapter.setText(titleView, previousTitleText)
    }
    if ((dirty and 0x40010001L) != 0L) {
      iconView.setImageDrawable(previousDrawable)
      SegmentedControlUtils.setVisible(subtitleView, billPeriodExpanded)
    }
    if ((dirty and 0x40020001L) != 0L) {
      TextViewBindingAdapter.setText(subtitleView, previousDetailText)
    }
    if ((dirty and 0x40004001L) != 0L) {
      chevronView.setImageResource(previousIconRes)
    }
    if ((dirty and 0x40000401L) != 0L) {
      TextViewBindingAdapter.setText(actionButton, toggleText)
    }
    if ((dirty and 0x40000001L) != 0L) {
      // Listeners are rebound only on a model change or a full rebind. With a null model all five
      // are cleared.
      actionButton.setOnClickListener(toggleListener)
      layoutA.setOnClickListener(previousListener)
      layoutB.setOnClickListener(otherListener)
      layoutC.setOnClickListener(weatherListener)
      labelIcon.setOnClickListener(infoListener)
    }
    if ((dirty and 0x40000003L) != 0L) {
      // A single flag drives both views: showing the summary collapses reasonsLayout.
      SegmentedControlUtils.setVisible(summaryLayout, summaryVisible)
      SegmentedControlUtils.setCollapsed(reasonsLayout, summaryVisible)
    }
    if ((dirty and 0x40000201L) != 0L) {
      TextViewBindingAdapter.setText(descriptionText, description)
    }
    if ((dirty and 0x40000801L) != 0L) {
      SegmentedControlUtils.setVisible(previousAnimation, loading)
    }
    if ((dirty and 0x40000005L) != 0L) {
      SegmentedControlUtils.setVisible(weatherLayout, weatherLayoutVisible)
    }
    if ((dirty and 0x40000009L) != 0L) {
      SegmentedControlUtils.setVisible(weatherAnimation, noComparisonData)
    }
    if ((dirty and 0x40000011L) != 0L) {
      TextViewBindingAdapter.setText(statusText, statusMessage)
    }
    if ((dirty and 0x40000021L) != 0L) {
      // statusText and the divider are shown or hidden together.
      SegmentedControlUtils.setVisible(statusText, statusVisible)
      SegmentedControlUtils.setVisible(divider, statusVisible)
    }
    if ((dirty and 0x42000001L) != 0L) {
      TextViewBindingAdapter.setText(valueView, otherTitleText)
    }
    if ((dirty and 0x44000001L) != 0L) {
      valueIcon.setImageDrawable(otherDrawable)
      SegmentedControlUtils.setVisible(detailView, otherExpanded)
    }
    if ((dirty and 0x48000001L) != 0L) {
      TextViewBindingAdapter.setText(detailView, otherDetailText)
    }
    if ((dirty and 0x41000001L) != 0L) {
      detailIcon.setImageResource(otherIconRes)
    }
    if ((dirty and 0x40001001L) != 0L) {
      // All three reason rows share one visibility flag.
      SegmentedControlUtils.setVisible(layoutA, reasonsVisible)
      SegmentedControlUtils.setVisible(layoutB, reasonsVisible)
      SegmentedControlUtils.setVisible(layoutC, reasonsVisible)
    }
    if ((dirty and 0x40002001L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
      layoutA.contentDescription = previousContentDescription
    }
    if ((dirty and 0x40800001L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
      layoutB.contentDescription = otherContentDescription
    }
    if ((dirty and 0x40040001L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
      layoutC.contentDescription = weatherContentDescription
    }
    if ((dirty and 0x40000081L) != 0L) {
      SegmentedControlUtils.setVisible(segmentedControl, segmentedControlVisible)
    }
    if ((dirty and 0x40000101L) != 0L) {
      // The control follows selectedServiceIndex on each model bit. Changes the user makes flow
      // back through viewCallback.
      SegmentedControlUtils.setSelectedIndex(segmentedControl, selectedServiceIndex)
    }
    if ((dirty and 0x40000000L) != 0L) {
      // Only a full rebind sets the bare 0x40000000 bit tested here, so the listener is attached
      // through invalidateAll and is not reattached on model changes.
      SegmentedControlUtils.setSelectedIndexListener(segmentedControl, viewCallback)
    }
    if ((dirty and 0x40000041L) != 0L) {
      labelView.setText(comparisonTitleRes)
    }
    if ((dirty and 0x40100001L) != 0L) {
      TextViewBindingAdapter.setText(footerView, weatherTitleText)
    }
    if ((dirty and 0x40200001L) != 0L) {
      footerIcon.setImageDrawable(weatherDrawable)
      SegmentedControlUtils.setVisible(trailingView, weatherExpanded)
    }
    if ((dirty and 0x40400001L) != 0L) {
      TextViewBindingAdapter.setText(trailingView, weatherDetailText)
    }
    if ((dirty and 0x40080001L) != 0L) {
      trailingIcon.setImageResource(weatherIconRes)
    }
  }

  /**
   * This is the reverse half of the two-way binding. It reads the control's selected index and
   * stores it on the current model, and does nothing when no model is set.
   */
  val viewCallback: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val index = SegmentedControlUtils.getSelectedIndex(segmentedControl)
      model?.selectedServiceIndex = index
    }
}

  companion object {

    /**
     * Maps ids of views that have no binding expressions to slots 28 to 42, so that mapBindings
     * can find them. The constructor reads only slots 0 to 27.
     */
    @JvmField val VIEW_INDEXES: SparseIntArray

    init {
      VIEW_INDEXES = SparseIntArray().apply {
      put(R.id.power_icon, 28)
      put(R.id.power_text, 29)
      put(R.id.gas_icon, 30)
      put(R.id.gas_text, 31)
      put(R.id.power_and_gas_text, 32)
      put(R.id.previous_animation, 33)
      put(R.id.power_text_bge, 34)
      put(R.id.space_view, 35)
      put(R.id.power_icon_bge, 36)
      put(R.id.layoutA, 37)
      put(R.id.labelViewSummaryA, 38)
      put(R.id.valueViewSummaryA, 39)
      put(R.id.detailViewSummaryA, 40)
      put(R.id.layoutB, 41)
      put(R.id.labelViewSummaryB, 42)
    }
    }
  }

  /**
   * Toggles isBillPeriodExpanded on the bound model and logs an event only when the row opens, not
   * when it closes.
   */
  class PreviousReasonClickListener : View.OnClickListener {
      var bill: BillComparisonViewModel? = null

      override fun onClick(view: View) {
        // bill is assigned by executeBindings before this listener is attached to any view.
        val model = bill!!
        model.isBillPeriodExpanded = !model.isBillPeriodExpanded
        if (model.isBillPeriodExpanded) {
          Analytics.trackEvent("BillPreviousReason")
        }
      }
    }

    class ToggleReasonClickListener : View.OnClickListener {
      var bill: BillComparisonViewModel? = null

      override fun onClick(view: View) {
        val model = bill!!
        // Switches between segment_power_and_gas and segment_power. Any other current value is
        // treated like segment_power and moves to segment_power_and_gas.
        if (model.selectedComparison == R.id.segment_power_and_gas) {
          model.selectedComparison = R.id.segment_power
        } else {
          model.selectedComparison = R.id.segment_power_and_gas
        }
      }
    }

    /**
     * Toggles isWeatherExpanded and logs an event only when it becomes true.
     */
    class WeatherReasonClickListener : View.OnClickListener {
      var bill: BillComparisonViewModel? = null

      override fun onClick(view: View) {
        val model = bill!!
        model.isWeatherExpanded = !model.isWeatherExpanded
        if (model.isWeatherExpanded) {
          Analytics.trackEvent("BillWeatherReason")
        }
      }
    }

    class ReasonInfoClickListener : View.OnClickListener {
      var bill: BillComparisonViewModel? = null

      override fun onClick(view: View) {
        val model = bill!!
        // Shows an info dialog whose title is the formatted label and whose body is resolved from
        // the model's resources. The view's context is cast to AppCompatActivity to reach
        // supportFragmentManager, and the dialog is shown under an empty tag.
        InfoDialogFragment(
          model.resources.resolveFormatted(R.string.comparitive_usage_label),
          0,
          model.resources.resolve(R.string.bill_detail_more_resons)
        ).show((view.context as AppCompatActivity).supportFragmentManager, "")
      }
    }

    /**
     * Toggles isOtherExpanded and logs an event only when the row expands.
     */
    class OtherReasonClickListener : View.OnClickListener {
      var bill: BillComparisonViewModel? = null

      override fun onClick(view: View) {
        val model = bill!!
        model.isOtherExpanded = !model.isOtherExpanded
        if (model.isOtherExpanded) {
          Analytics.trackEvent("BillOtherReason")
        }
      }
    }
}
