/*
 * Closed set of events the guest screen can raise. Each is a data object singleton, so a when over
 * NavEvent must name every case.
 */
package app.guest

/**
 * Navigation events raised by the guest screen.
 */
sealed class NavEvent {
    data object OpenSignIn : NavEvent()
    data object OpenOutageReport : NavEvent()
    data object OpenOutageStatus : NavEvent()
    data object OpenOutageMap : NavEvent()
    data object OpenOutageStreetLight : NavEvent()
    data object OpenStartService : NavEvent()
    data object OpenMoveService : NavEvent()
    data object OpenNews : NavEvent()
    data object OpenContactUs : NavEvent()
    data object OpenBillingVideos : NavEvent()
    data object OpenTerms : NavEvent()

    /**
     * Sent by NavigateUpCallback.
     */
    data object NavigateUp : NavEvent()
}
