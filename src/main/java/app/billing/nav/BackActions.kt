package app.billing.nav

import androidx.navigation.NavController

/** Back out of the contact screen (kind 1: pop it off the back stack). */
class ContactBackAction(private val kind: Int, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/** Back out of the terms screen (kind 1: pop it off the back stack). */
class TermsNavigateAction(private val kind: Int, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
