/*
 * Deep link matching any URI ending account-ready with a guid argument.
 */
package app.billing.nav

import androidx.navigation.NavDeepLinkDslBuilder

object AccountReadyDeepLinkBuilder {
    val instance: (NavDeepLinkDslBuilder) -> Unit = {
        it.uriPattern = ".*/account-ready?guid={guid}"
    }
}
