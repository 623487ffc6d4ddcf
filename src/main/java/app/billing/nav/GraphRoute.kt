/*
 * Declares the serializable route objects for nested navigation graphs.
 */
package app.billing.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class GraphRoute {
    @Serializable
    @SerialName("com.draratix.mobile.navigation.GraphRoute.Unauth")
    data object Unauth : GraphRoute()

    @Serializable
    @SerialName("com.draratix.mobile.navigation.GraphRoute.GuestMenu")
    data object GuestMenu : GraphRoute()

    @Serializable
    @SerialName("com.draratix.mobile.navigation.GraphRoute.BudgetBilling")
    data object BudgetBilling : GraphRoute()
}
