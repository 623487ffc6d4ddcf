/*
 * A singleton navigation-options lambda for places that need a NavOptionsBuilder block but should
 * keep the default options.
 */
package app.billing.nav

import androidx.navigation.NavOptionsBuilder

object IgnoreAuthStateAction : Function1<NavOptionsBuilder, Unit?> {

    override fun invoke(builder: NavOptionsBuilder) {
        // Applies no navigation options
    }
}
