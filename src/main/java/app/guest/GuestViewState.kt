/*
 * Flags for which guest options are available; each flag defaults to true.
 */
package app.guest

data class GuestViewState(
    val hasMapUrl: Boolean = true,
    val hasStreetlightUrl: Boolean = true,
    val hasBillingVideoUrl: Boolean = true,
    val hasISUM: Boolean = true,
) {
    companion object {
        val ALL_TRUE = GuestViewState()
    }
}
