/*
 * Hosts the unauthenticated move flow in a navigation graph and owns the sticky call-to-action
 * button, back handling and toolbar. onStickyCTAClick forwards to stickyCtaHandler, and the two
 * nested click actions match that handler's type. Each one finds the nav host's current fragment
 * and, when it is the expected screen, sets that screen's model to loading and starts its lookup
 * with the fragment's callback. Back presses and the toolbar icon both go to handleBackNavigation,
 * which pops the stack or, on the first screen, finishes the activity.
 */
package com.draratix.mobile.ui.unauthenticated.moving.move_service

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.account.BaseActivity
import app.account.MathUtils
import app.move.ui.ChainedResponseListener
import app.move.ui.NavDestinationListener
import app.move.ui.UnauthAccountLookupViewModel
import app.move.ui.UnauthMoveServiceKey
import app.move.ui.UnauthMoveViewModel
import app.ui.binding.ToolbarBinding2
import com.draratix.mobile.R
import java.util.HashSet
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

class UnauthMoveServiceActivity : BaseActivity<MathUtils>() {
    // Action run by the sticky call-to-action button of the current step
    @JvmField var stickyCtaHandler: (View?) -> Unit = {}
    lateinit var navController: NavController

    companion object {
        const val DEFAULT_CODE = 0
    }

    public override fun createViewState(): MathUtils {
        return MathUtils()
    }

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

        val collapsingToolbar = binding.collapsingToolbar
        val toolbar = binding.toolbar
        // An empty set marks no destination as top level, so the toolbar shows an Up arrow on
        // every screen, including the first.
        val topLevelDestinations = HashSet<Int>()
        topLevelDestinations.addAll(emptySet())
        // The fallback listener is consulted only when navigateUp finds nothing to go up to.
        NavigationUI.setupWithNavController(
            collapsingToolbar, toolbar,
            navController,
            AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(UnauthMoveServiceKey()).build()
        )

        navController.addOnDestinationChangedListener(
            NavDestinationListener(
                binding,
                this,
                navHost
            )
        )

        // Set after setupWithNavController so it replaces the navigation listener that call
        // installs; the toolbar icon then behaves exactly like the back button.
        toolbar.setNavigationOnClickListener { handleBackNavigation() }
    }

    override fun onStickyCTAClick(v: View?) {
        stickyCtaHandler(v)
    }

    /**
     * Looks up the nav host afresh on each call. With no previous back-stack entry the activity
     * finishes; otherwise exactly one screen is popped.
     */
    fun handleBackNavigation() {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.unauth_nav_host) as NavHostFragment
        val currentNavController = currentFragment.navController
        if (currentNavController.previousBackStackEntry == null) {
            this.finish()
        } else {
            currentNavController.popBackStack()
        }
    }

    /**
     * Acts only when the primary navigation fragment is the identity screen. It sends that
     * screen's customerType and accountNumber to verifyIdentity with lookupCallback, so the answer
     * reaches onIdentityLookup. loading is set before the request so the screen's observer can
     * show the loader.
     */
    class VerifyIdentityClickAction(val fragment: NavHostFragment) : (View?) -> Unit {
        override fun invoke(t: View?) {
            val childFragment =
                fragment.childFragmentManager.primaryNavigationFragment
            if (childFragment != null && childFragment is MoveUnauthenticatedIdentityVerifyFragment) {
                val verifyFragment = childFragment
                val viewModel = verifyFragment.viewModel as UnauthAccountLookupViewModel

                val customerType = viewModel.customerType
                val accountNumber = viewModel.accountNumber
                val wrappedCallback = verifyFragment.lookupCallback

                viewModel.loading = true

                viewModel.moveRepository.verifyIdentity(customerType, accountNumber, true, wrappedCallback)
            }
        }
    }

    /**
     * Acts only when the account-selection screen is primary. Null shared values become empty
     * strings, and the shared errorMessage goes in the middle argument, the slot that
     * onIdentityLookup fills with an account number.
     */
    class AccountSelectionClickAction(val fragment: NavHostFragment) : (View?) -> Unit {
        override fun invoke(t: View?) {
            val childFragment =
                fragment.childFragmentManager.primaryNavigationFragment
            if (childFragment != null && childFragment is AccountSelectionFragment) {
                val startServiceFragment = childFragment
                val viewModel = startServiceFragment.viewModel as UnauthMoveViewModel

                val customerType = startServiceFragment.moveViewModel.customerType ?: ""
                val errorMessage = startServiceFragment.moveViewModel.errorMessage ?: ""
                val accountNumber = startServiceFragment.moveViewModel.accountNumber ?: ""
                val callback = startServiceFragment.detailsCallback

                viewModel.loading = true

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
