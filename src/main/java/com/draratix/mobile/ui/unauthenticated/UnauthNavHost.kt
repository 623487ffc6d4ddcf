/*
 * Declares the sign-in-free navigation graph as a function object that a NavHost applies to its
 * NavGraphBuilder. Invoking it nests a graph under GraphRoute.Unauth that opens on Splash, with
 * Landing and Maintenance beside a nested guest-menu graph. Each screen is drawn by a destination
 * object built around the shared NavHostController, so all screens navigate on one controller.
 * Three guest routes launch activities instead of composables, and their intents are fixed when
 * the graph is built.
 */
package com.draratix.mobile.ui.unauthenticated

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.activity
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.unauthenticated.moving.move_service.UnauthMoveServiceActivity
import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import app.config.service.Brand
import app.billing.nav.AuthenticatedOutageComposable
import app.billing.nav.BannerComposable
import app.billing.nav.BillingComposable
import app.billing.nav.BudgetMainDestination
import app.billing.nav.GraphRoute
import app.billing.nav.MenuScreenComposable
import app.billing.nav.OutageArgsComposable
import app.billing.nav.OutageFlowComposable
import app.billing.nav.OutageMapComposable
import app.billing.nav.OutageScreenComposable
import app.billing.nav.OutageSessionComposable
import app.billing.nav.OutageTypeComposable
import app.billing.nav.RegistrationDestination
import app.billing.nav.RouteContentComposable
import app.billing.nav.Screen
import app.billing.nav.SettingsComposable
import app.billing.nav.StreetlightComposable
import app.billing.nav.WebviewDestination
import app.binding.RemoteConfig

// Builds the navigation graph shown while no user is signed in.
class UnauthNavHost(
    private val navController: NavHostController,
    private val activity: UnauthenticatedActivity
) : (NavGraphBuilder) -> Unit {
    /**
     * Each destination object is constructed inside its content lambda, so it is made again on
     * each composition of that content rather than once per graph.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // appViewModel is lateinit on the activity, so this read throws if it has not been
        // assigned before the graph is built; it is captured once and handed to the Landing
        // content.
        val appViewModel = activity.appViewModel
        builder.navigation<GraphRoute.Unauth>(
            startDestination = Screen.Splash
        ) {
            composable<Screen.Splash> {
                BudgetMainDestination(navController)(this, it)
            }
            // Landing can also be opened by a URI made of the app URL, a slash and the fully
            // qualified class name of Screen.Landing, unlike the guest menu's simple-name link
            // below.
            composable<Screen.Landing>(
                deepLinks = listOf(
                    navDeepLink<Screen.Landing>(
                        basePath = "${DraratixMobileApplication.euappUrl}/${Screen.Landing::class.qualifiedName}"
                    )
                )
            ) {
                RouteContentComposable(navController, appViewModel)(this, it)
            }
            composable<Screen.Maintenance> {
                // The with form calls the destination object's invoke with the back stack entry,
                // the same entry the other screens receive through the two-argument call.
                with(OutageFlowComposable(navController)) { invoke(it) }
            }
            // Navigating to GraphRoute.GuestMenu opens Screen.GuestMenu, whose composable is
            // declared near the end of this block; the other guest screens share this nested
            // graph.
            navigation<GraphRoute.GuestMenu>(
                startDestination = Screen.GuestMenu
            ) {
                composable<Screen.ContactUs> {
                    MenuScreenComposable(navController)(this, it)
                }
                composable<Screen.News> {
                    BannerComposable(navController)(this, it)
                }
                composable<Screen.Terms> {
                    SettingsComposable(navController)(this, it)
                }
                composable<Screen.RegistrationLanding> {
                    with(BillingComposable(navController)) { invoke(it) }
                }
                composable<Screen.RegistrationValidate> {
                    RegistrationDestination(navController)(this, it)
                }
                composable<Screen.RegistrationPicker> {
                    WebviewDestination(navController)(this, it)
                }
                composable<Screen.GuestOutageMap> {
                    with(OutageMapComposable(navController)) { invoke(it) }
                }
                composable<Screen.GuestStreetlightMap> {
                    with(StreetlightComposable(navController)) { invoke(it) }
                }
                // Deep-linked like Landing, by the qualified class name.
                composable<Screen.GuestOutageValidate>(
                    deepLinks = listOf(
                        navDeepLink<Screen.GuestOutageValidate>(
                            basePath = "${DraratixMobileApplication.euappUrl}/${Screen.GuestOutageValidate::class.qualifiedName}"
                        )
                    )
                ) {
                    with(AuthenticatedOutageComposable(navController)) { invoke(it) }
                }
                composable<Screen.GuestOutagePicker> {
                    with(OutageArgsComposable(navController)) { invoke(it) }
                }
                composable<Screen.GuestOutageStatus> {
                    with(OutageTypeComposable(navController)) { invoke(it) }
                }
                composable<Screen.GuestOutageReport> {
                    with(OutageSessionComposable(navController)) { invoke(it) }
                }
                // The maintenance screen's guest button opens the guest menu by the app URL plus
                // the route's simple name.
                composable<Screen.GuestMenu>(
                    deepLinks = listOf(
                        navDeepLink<Screen.GuestMenu>(
                            basePath = "${DraratixMobileApplication.euappUrl}/${Screen.GuestMenu::class.simpleName}"
                        )
                    )
                ) {
                    with(OutageScreenComposable(navController)) { invoke(it) }
                }
                activity<Screen.GuestStartService> {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(
                        StringBuilder().apply {
                            val environment = Brand.OPCO
                            append("https://")
                            append("secure.${environment.domain}.com")
                            append("/CustomerServices/service/landing?flowtype=startservice")
                            append(
                                when (ServiceConfig.currentEnvironment) {
                                    ServiceEnvironment.EXTERNAL_PROD -> {
                                        "&referrer=mobileapp"
                                    }

                                    else -> {
                                        "&utm_source=startlink&utm_medium=mobileapp&utm_campaign=ssmredirect"
                                    }
                                }
                            )
                        }.toString()
                    )
                }
                activity<Screen.GuestMoveService> {
                    // No action or data here: the explicit class opens the in-app move-service
                    // activity.
                    activityClass = UnauthMoveServiceActivity::class
                }

                activity<Screen.BillingVideos> {
                    action = Intent.ACTION_VIEW
                    // The remote video URL is read when the graph is built, so a value fetched
                    // later applies only once the graph is rebuilt.
                    data = Uri.parse(RemoteConfig.billingVideoURL)
                }
            }
        }
    }
}
