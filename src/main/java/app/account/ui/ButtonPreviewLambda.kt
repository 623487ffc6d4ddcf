/*
 * Renders AccountScreen with the stored actions and the given composer. The incoming int is
 * ignored. Instead, the stored changedFlags, with the lowest bit forced on by or 1, go through
 * Eb.p_2.h to form the last argument.
 */
package app.account.ui

import K.K0_2

import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

import app.billing.nav.ReportOutageNavigation
import app.billing.nav.ViewMapNavigation

class ButtonPreviewLambda(
    private val primaryAction: K0_2,
    private val secondaryAction: ReportOutageNavigation,
    private val rowAction: ViewMapNavigation,
    private val onNavigate: AccountScreenActions,
    private val changedFlags: Int
) : Lambda<Unit>(
    2
), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, value: Int) {
        AccountScreen(
            this.primaryAction,
            this.secondaryAction,
            this.rowAction,
            this.onNavigate,
            composer,
            Eb.p_2.h(this.changedFlags or 1)
        )
    }
}
