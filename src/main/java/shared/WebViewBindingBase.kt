package shared

import androidx.navigation.NavController

/** Back out of the guest outage status screen (kind 1: pop it off the back stack). */
class WebViewBindingBase(private val kind: Int, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
