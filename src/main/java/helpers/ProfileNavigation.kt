package helpers

import androidx.navigation.NavController

/** Back out of the guest outage report screen (kind 1: pop it off the back stack). */
class ProfileNavigation(private val kind: Int, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
