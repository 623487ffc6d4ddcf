package common

import androidx.navigation.NavController

/** Back out of the guest outage map (kind 1: pop it off the back stack). */
class MapCloseAction(private val kind: Int, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
