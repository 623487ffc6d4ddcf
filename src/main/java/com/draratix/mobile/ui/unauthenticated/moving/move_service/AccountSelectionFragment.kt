/*
 * Lists the accounts found by the identity lookup so that one can be chosen, and requests its move
 * details through the activity's sticky button. The accounts arrive through the activity-scoped
 * AccountSelectionViewModel, which is shared with the identity step. onCreateView copies them into
 * this screen's own UnauthMoveViewModel and wraps each one as an AccountSummaryItem for the
 * adapter. The activity's AccountSelectionClickAction later reads this fragment's moveViewModel
 * and detailsCallback, sets loading and starts the lookup. Its answer goes to handleMoveDetails,
 * which may open an activity through resultLauncher.
 */
package com.draratix.mobile.ui.unauthenticated.moving.move_service

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseFragment
import app.account.MathUtils
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.IntCallbackAdapter
import app.binding.StringResourceProvider
import app.move.ui.AccountSummaryItem
import app.move.ui.handleMoveDetails
import app.service.ResponseCallback
import app.service.ApiResponse
import app.binding.AnalyticsScreen
import dialog.LoadingDialog
import app.move.ui.AccountSelectionAdapter
import app.move.ui.AccountSelectionViewModel
import app.move.ui.UnauthMoveViewModel
import tracking.ScreenTracker
import app.ui.binding.ListBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R

class AccountSelectionFragment : BaseFragment<MathUtils>() {
    lateinit var rvAddressList: RecyclerView
    lateinit var fullScreenLoader: LoadingDialog
    val moveViewModel: AccountSelectionViewModel by activityViewModels()
    /**
     * Registered as a field initializer because AndroidX accepts launcher registration only before
     * the fragment is created; handleMoveDetails receives it to start the next activity.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The activity finishes only when the result is OK and carries the move-processed extra.
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", false) == true) {
            activity?.finish()
        }
    }
    // Answer of the details lookup the sticky button starts
    val detailsCallback = object : ResponseCallback<Any> {
        // The activity wraps this callback in a ChainedResponseListener with this screen's model
        // before it passes it to the lookup service.
        override fun onResult(result: ApiResponse) {
            handleMoveDetails(this@AccountSelectionFragment, result, resultLauncher, moveViewModel)
            (viewModel as UnauthMoveViewModel).notifyFieldChanged(228)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ListBinding>(
            inflater,
            R.layout.fragment_move_service_account_selection,
            container,
            false,
            null
        )
        val lookupModel = (viewModel as UnauthMoveViewModel)
        // A null shared list leaves whatever list this screen's model already holds.
        val accounts = moveViewModel.accounts
        if (accounts != null) {
            lookupModel.accounts = accounts
        }
        // The list is rebuilt from scratch on each view creation, so coming back to this screen
        // never duplicates rows; items keep the order of the accounts.
        lookupModel.selectedAccounts = arrayListOf()

        for (i in lookupModel.accounts.indices) {
            val account = lookupModel.accounts[i]
            val accountDetails = account.accountDetails
            val item = AccountSummaryItem().apply {
                this.accountDetails = accountDetails
                this.selectionListener = StringResourceProvider(DraratixMobileApplication.INSTANCE)
            }
            lookupModel.selectedAccounts.add(item)
        }

        rvAddressList = binding.recyclerView
        rvAddressList.layoutManager = LinearLayoutManager(requireContext())
        rvAddressList.adapter =
            AccountSelectionAdapter((viewModel as UnauthMoveViewModel).selectedAccounts, this)

        // requireActivity throws when the fragment is not attached, so the loader is built here
        // rather than at construction.
        fullScreenLoader = LoadingDialog(requireActivity())
        (viewModel as UnauthMoveViewModel).addObserver(
            IntCallbackAdapter { propertyId: Int ->
                // 480 is the data-binding id of the loading flag
                if (propertyId == 480) {
                    if ((this.viewModel as UnauthMoveViewModel).loading == true) {
                        this.fullScreenLoader.show()
                    } else {
                        this.fullScreenLoader.dismiss()
                    }
                }
            }
        )

        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen(this, AnalyticsScreen.UnauthMoveAccountPickerView)
        // The shared errorMessage can change while another screen is in front, so the button is
        // checked again on every resume.
        updateNextButton()
    }

    /**
     * Enables the sticky button only while the shared errorMessage is non-empty, so null and ""
     * both disable it. The identity step stores a single match's account number there and clears
     * it to null whenever it resumes.
     */
    fun updateNextButton() {
        val errorMessage = moveViewModel.errorMessage
        if (errorMessage != null && errorMessage.length != 0) {
            (requireActivity() as UnauthMoveServiceActivity).setStickyCtaEnabled(true)
        } else {
            (requireActivity() as UnauthMoveServiceActivity).setStickyCtaEnabled(false)
        }
    }

    /**
     * Every cast of viewModel in this class expects UnauthMoveViewModel, the type built here, so
     * the factory and the casts must change together.
     */
    override fun createViewState(): MathUtils {
        return UnauthMoveViewModel()
    }
}
