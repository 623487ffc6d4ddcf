package app.common

import androidx.navigation.NavController

/** Closes a sheet; kind 3 leaves the Budget Billing information screen for the previous route. */
class Dismissal(private val kind: Int, private val target: Any) {
    fun dismiss() {
        (target as NavController).popBackStack()
    }
}
