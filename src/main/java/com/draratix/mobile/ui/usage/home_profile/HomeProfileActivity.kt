/*
 * Shows a form for editing the current site's home profile: heat type, home type, adult count and
 * child count. Each field's click opens a single-choice dialog through showChoiceDialog, which is
 * preselected from the model and passes the picked index to a listener built with this activity. A
 * property-changed callback wrapping SaveButtonStateUpdater is added to the model in onCreate and
 * removed in onDestroy, so model changes decide whether save is enabled. Loading and saving both
 * go through the model's homeProfileService, using the current site's uuid and premise number.
 */
package com.draratix.mobile.ui.usage.home_profile

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import app.account.BaseActivity
import app.bill.report.RefreshCallback as HomeProfileLoadCallback
import com.draratix.mobile.R
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper
import app.binding.AnalyticsEvent
import app.binding.AccessibilityUtils.propertyChangedCallback
import app.binding.AccessibilityUtils.setClickAction
import app.ui.binding.FormBindingBase
import app.ui.binding.ToolbarLayoutBinding
import app.billing3.HomeProfile as AccountViewState
import dialog.LoadingDialog
import analytics.Analytics as UserActionLogger
import homeprofile.dialogs.ApplicantModel
import homeprofile.dialogs.ProfileTypeClickListener as HeatTypeSelectedListener
import homeprofile.dialogs.AccountTypeClickListener as HomeTypeSelectedListener
import homeprofile.dialogs.AgeClickListener as NumAdultsSelectedListener
import homeprofile.dialogs.GenderClickListener as NumChildrenSelectedListener
import homeprofile.dialogs.ResponseHandler as SaveResultCallback
import app.tracking.EventTracker

class HomeProfileActivity : BaseActivity<ApplicantModel>() {

    /**
     * Created once on first use, so the callback added in onCreate is the same object removed in
     * onDestroy.
     */
    private val viewModel: Observable.OnPropertyChangedCallback by lazy {
        propertyChangedCallback(SaveButtonStateUpdater(this))
    }
    lateinit var fullScreenLoader: LoadingDialog
    /**
     * Set in onCreate, and SaveButtonStateUpdater reads it, so it must be assigned before the
     * model callback is registered.
     */
    lateinit var rootBinding: ToolbarLayoutBinding

    public override fun createPresenter(): ApplicantModel = ApplicantModel()

    /**
     * The dialog cannot be dismissed by tapping outside it, and a checkedItem of -1 opens the list
     * with nothing ticked.
     */
    fun showChoiceDialog(title: String, choices: Array<String>, checkedItem: Int, listener: DialogInterface.OnClickListener) {
        // Holds the ticked index (0 when none), then the last tapped one. The listener gets it only
        // when the positive button is pressed, never on a tap or on the negative button.
        val selected = IntArray(1) { checkedItem.coerceAtLeast(0) }
        AlertDialog.Builder(this)
            .setTitle(title)
            .setSingleChoiceItems(choices, checkedItem) { _, which -> selected[0] = which }
            .setNegativeButton(getString(R.string.unauth_move_not_found_cancel), null)
            .setPositiveButton(getString(R.string.dialog_select)) { _, _ -> listener.onClick(null, selected[0]) }
            .setCancelable(false)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(root.rootView)
        rootBinding = root

        // The form is inflated into the toolbar layout's content frame and attached to it, and
        // setStateModel binds its fields to the model.
        val form = DataBindingUtil.inflate<FormBindingBase>(layoutInflater, R.layout.activity_home_profile, root.contentFrame, true, null)
        form.setStateModel(model)

        val heatTypeView: DraratixButtonInputWrapper = form.heatTypeLayout
        val homeTypeView: DraratixButtonInputWrapper = form.homeTypeLayout
        val childrenView: DraratixButtonInputWrapper = form.numChildrenLayout
        val adultsView: DraratixButtonInputWrapper = form.numAdultsLayout

        heatTypeView.setClickAction {
            @StringRes val title: Int = R.string.home_profile_heat_type_title
            val values = resources.getStringArray(R.array.primaryHeatingValues)
            val fromState = model.heatType
            // Null means nothing is chosen yet, so -1 leaves the list unticked; ordinals 0 to 2
            // keep their index and any higher ordinal maps to 3, e.g. ordinal 5 ticks the fourth
            // entry.
            val preselected = if (fromState != null) {
                when (fromState.ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> 3
                }
            } else -1

            showChoiceDialog(getString(title), values, preselected, HeatTypeSelectedListener(this))
        }
        homeTypeView.setClickAction {
            @StringRes val title: Int = R.string.home_profile_home_type_title
            val homeTypes = resources.getStringArray(R.array.secondaryHeatingValues)
            val fromState = model.homeType
            // Ordinals 1 and 2 keep their index, while ordinal 0 and any ordinal above 2 map to
            // index 0; null gives -1.
            val homeTypePreselected = if (fromState != null) {
                when (fromState.ordinal) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
            } else -1

            showChoiceDialog(getString(title), homeTypes, homeTypePreselected, HomeTypeSelectedListener(this))
        }
        adultsView.setClickAction {
            @StringRes val title: Int = R.string.home_profile_people_title
            val values = resources.getStringArray(R.array.adultValues)
            // The adult count is shifted down by one to get the index, so 3 adults ticks index 2;
            // a missing or zero count becomes -1 before the shift.
            val preselectedAdults = (model.numAdults ?: 0).let { if (it > 0) it else -1 }
            showChoiceDialog(getString(title), values, preselectedAdults - 1, NumAdultsSelectedListener(this))
        }
        childrenView.setClickAction {
            @StringRes val title: Int = R.string.home_profile_people_title
            val values = resources.getStringArray(R.array.childValues)
            // The child count is used as the index unchanged, so 2 children ticks index 2; null
            // falls back to -1.
            val preselectedChildren: Int =
                (model.numChildren ?: -1).let { if (it > -1) it else -1 }
            showChoiceDialog(getString(title), values, preselectedChildren, NumChildrenSelectedListener(this))
        }
        fullScreenLoader = LoadingDialog(this)
        setupToolbar()
        rootBinding.actionButton.apply {
            // The button stays disabled until SaveButtonStateUpdater enables it.
            isEnabled = false
            text = getString(R.string.home_profile_save)
            setClickAction {
                // The loader is shown before the request, and the result goes to
                // SaveResultCallback built with this activity.
                fullScreenLoader.show()
                UserActionLogger.log("HomeProfileSave")
                EventTracker.track(AnalyticsEvent.homeProfileSubmit)
                val applicantModel = model
                val callback = SaveResultCallback(0, this@HomeProfileActivity)
                val accountManager = applicantModel.accountManager
                val siteUuid = accountManager.getCurrentSite().uuid
                val accountNumber = accountManager.getCurrentSite().account.premiseNumber
                // The request carries the form's current five values, copied from the model.
                val accountInput = AccountViewState().apply {
                    heatType = applicantModel.heatType
                    homeType = applicantModel.homeType
                    homeSize = applicantModel.homeSize
                    numAdults = applicantModel.numAdults
                    numChildren = applicantModel.numChildren
                }
                applicantModel.homeProfileService.saveHomeProfile(siteUuid, accountNumber, accountInput, callback)
            }
        }

        // This is registered after rootBinding and the button exist, because the updater reads
        // both when it runs.
        model.addOnPropertyChangedCallback(viewModel)
        val applicantModel = model
        val accountManager = applicantModel.accountManager
        val siteUuid = accountManager.getCurrentSite().uuid
        val accountNumber = accountManager.getCurrentSite().account.premiseNumber
        // Loading is marked and three property ids are notified so that bound views refresh; none
        // of them is 320, the only code the updater acts on, so the button is left as it is.
        applicantModel.isLoading = true
        applicantModel.notifyPropertyChanged(480)
        applicantModel.notifyPropertyChanged(319)
        applicantModel.notifyPropertyChanged(232)
        applicantModel.homeProfileService.getHomeProfile(siteUuid, accountNumber, HomeProfileLoadCallback(1, applicantModel))
        setTitle(getString(R.string.home_profile_screen_title))
        EventTracker.track(AnalyticsEvent.homeProfileStart)
    }

    override fun onDestroy() {
        // The callback is removed before the superclass teardown, so the model stops calling the
        // updater, which holds this activity.
        model.removeOnPropertyChangedCallback(viewModel)
        super.onDestroy()
    }
}
