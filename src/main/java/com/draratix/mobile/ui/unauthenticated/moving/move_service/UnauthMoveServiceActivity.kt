package com.draratix.mobile.ui.unauthenticated.moving.move_service

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.account.BaseActivity
import app.account.MathUtils
import K5.CallbackDispatcher
import app.move.ui.AccountLookupCallback
import app.move.ui.ChainedResponseListener
import app.move.ui.DispatchingCallback
import app.move.ui.MultiClickListener
import app.move.ui.NavDestinationListener
import app.move.ui.UnauthAccountLookupViewModel
import app.move.ui.UnauthMoveServiceKey
import app.move.ui.UnauthMoveViewModel
import app.ui.binding.ToolbarBinding2
import com.draratix.mobile.R
import java.util.HashSet
import androidx.navigation.NavController
import app.nav.b_2
import S.c0_2

/**
 * Hosts the unauthenticated move flow; each step installs its own action in stickyCtaHandler.
 */
class UnauthMoveServiceActivity : BaseActivity<MathUtils>() {
    // Action run by the sticky call-to-action button of the current step
    var stickyCtaHandler: (View?) -> Unit = {}
    lateinit var navController: NavController

    public override fun createViewState(): MathUtils {
        return MathUtils()
    }

    /**
     * Routes the system back button through the same logic as the toolbar.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ToolbarBinding2>(
            this,
            R.layout.activity_unauth_move_service
        )
        val navHost = supportFragmentManager.findFragmentById(R.id.unauth_nav_host) as NavHostFragment

        this.navController = navHost.navController

        val collapsingToolbar = binding.collapsingToolbarLayout
        val toolbar = binding.toolbar
        val topLevelDestinations = HashSet<Int>()
        // Adding an empty set leaves no top-level destination, so every step shows an up arrow.
        topLevelDestinations.addAll(emptySet())
        c0_2.c(
            collapsingToolbar, toolbar,
            navController,
            b_2(topLevelDestinations, UnauthMoveServiceKey())
        )

        // The destination listener receives the binding, activity and host so it can update the
        // screen per step.
        navController.addOnDestinationChangedListener(
            NavDestinationListener(
                binding,
                this,
                navHost
            )
        )

        toolbar.setNavigationOnClickListener(MultiClickListener(0, this))
    }

    override fun onStickyCTAClick(v: View?) {
        stickyCtaHandler(v)
    }

    fun handleBackNavigation() {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.unauth_nav_host) as NavHostFragment
        val currentNavController = currentFragment.h0()
        // When k returns null the activity is closed; otherwise q is called on the navigation
        // controller.
        if (currentNavController.k() == null) {
            this.finish()
        } else {
            currentNavController.q()
        }
    }

    /**
     * Sticky button action for the identity step; it acts only when the current child fragment is
     * the verify fragment, otherwise the tap is ignored.
     */
    class VerifyIdentityClickAction(val fragment: NavHostFragment) : (View?) -> Unit {
        override fun invoke(t: View?) {
            val childFragment =
                fragment.i().z
            if (childFragment != null && childFragment is MoveUnauthenticatedIdentityVerifyFragment) {
                val verifyFragment = childFragment
                val viewModel = verifyFragment.viewModel as UnauthAccountLookupViewModel

                val customerType = viewModel.customerType
                val accountNumber = viewModel.accountNumber
                val callback = DispatchingCallback(0, verifyFragment)

                // Set before the request so the loader is shown while verification is in flight.
                viewModel.loadingDelegate = true

                val wrappedCallback = CallbackDispatcher(1, callback)
                viewModel.moveRepository.verifyIdentity(customerType, accountNumber, true, wrappedCallback)
            }
        }
    }

    class AccountSelectionClickAction(val fragment: NavHostFragment) : (View?) -> Unit {
        override fun invoke(t: View?) {
            val childFragment =
                fragment.i().z
            if (childFragment != null && childFragment is AccountSelectionFragment) {
                val startServiceFragment = childFragment
                val viewModel = startServiceFragment.viewModel as UnauthMoveViewModel

                // Missing shared values fall back to empty strings, so the lookup is always called
                // with non-null arguments.
                val customerType = startServiceFragment.moveViewModel.customerType ?: ""
                val errorMessage = startServiceFragment.moveViewModel.errorMessage ?: ""
                val accountNumber = startServiceFragment.moveViewModel.accountNumber ?: ""
                val callback = AccountLookupCallback(0, startServiceFragment)

                // Raises the loading flag the fragment observes, showing the full-screen loader
                // until the callback clears it.
                viewModel.loadingState = true

                val wrappedCallback = ChainedResponseListener(viewModel, callback)
                viewModel.accountLookupService.lookup(
                    customerType,
                    errorMessage,
                    accountNumber,
                    wrappedCallback
                )
            }
        }
    }
}
