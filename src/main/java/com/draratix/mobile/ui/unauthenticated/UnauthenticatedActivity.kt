package com.draratix.mobile.ui.unauthenticated

import app.account.AppViewModel
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import B5.NavigationComponent
import base.BaseComposeActivity
import com.draratix.mobile.R
import com.draratix.mobile.ui.common.ShortcutRedirectActivity
import java.util.Collections
import app.billing.nav.GraphRoute
import app.billing.nav.OpenHomeAction
import app.billing.nav.Screen
import app.landing.LandingViewModel
import app.landing.ViewModelFactoryLambda
import app.ui.ShortcutHelper
import shortcut.ShortcutInfoFactory

/**
 * Entry activity for signed-out users; hosts the unauthenticated navigation graph and keeps the
 * launcher shortcuts in line with that state.
 */
class UnauthenticatedActivity : BaseComposeActivity() {

    /**
     * Must be assigned before setContent runs, because UnauthNavHost reads it while the graph is
     * built and an unset lateinit throws there.
     */
    lateinit var appViewModel: AppViewModel

    override fun inject(component: Any) = (component as NavigationComponent).injectActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            UnauthContent()
        }
    }

    @Composable
    private fun UnauthContent() {
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = GraphRoute.Unauth,
            builder = UnauthNavHost(navController, this)
        )
        LandingModelBelow(navController)
    }

    // Landing's model outlives a turned phone on the screens above it (on Landing itself its screen does this):
    // its maintenance opens and closes on this activity's navigation, not the old one's. A composable of its own: the back
    // stack it reads must not recompose UnauthContent, whose NavHost would build its graph anew and, once the fetched
    // config changed a link in it, replace the graph and send the screens back to Splash.
    @Composable
    private fun LandingModelBelow(navController: NavHostController) {
        navController.currentBackStack.collectAsState().value.dropLast(1).lastOrNull { it.destination.hasRoute<Screen.Landing>() }?.let {
            val landing = hiltViewModel<LandingViewModel, LandingViewModel.ViewModelFactory>(it, creationCallback = ViewModelFactoryLambda(OpenHomeAction(navController)))
            SideEffect { landing.openMaintenance = OpenHomeAction(navController) }
        }
    }

    /**
     * Runs on every resume, so the shortcut set is reapplied each time the activity returns to the
     * foreground.
     */
    override fun onPostResume() {
        super.onPostResume()

        // To display dynamic shortcuts we want at least API level 25
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            // The shortcut API exists only from API 25, which the version check above guarantees,
            // so the non-null assertion holds.
            val shortcutManager = getSystemService(ShortcutManager::class.java)!!
            // The old usage shortcut is removed before it is added again, so repeated resumes
            // leave a single entry with fresh labels and intent.
            shortcutManager.removeDynamicShortcuts(Collections.singletonList("shortcutUsage"))

            val usageInfo = ShortcutInfoFactory.create(this)
                .setShortLabel(
                    resources.getString(
                        R.string.shortcut_short_label
                    )
                )
                .setLongLabel(resources.getString(R.string.shortcut_long_label))
                .setIcon(
                    Icon.createWithResource(
                        this,
                        R.drawable.edx_ic_usage_logo_vector
                    )
                )
                .setIntent(
                    Intent(this, ShortcutRedirectActivity::class.java)
                        .setAction(Intent.ACTION_VIEW)
                        .putExtra(
                            "shortcutAction",
                            2
                        )
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                )
                .build()

            // The bill shortcut is removed only after the usage shortcut is added, leaving usage
            // as the only dynamic shortcut shown while signed out.
            ShortcutHelper.addDynamicShortcuts(
                shortcutManager,
                Collections.singletonList<ShortcutInfo>(
                    usageInfo
                )
            )

            shortcutManager.removeDynamicShortcuts(Collections.singletonList("shortcutBill"))
        }
    }

}
