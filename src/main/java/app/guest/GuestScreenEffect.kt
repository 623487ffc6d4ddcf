package app.guest

/**
 * Work done by the guest screen's launched effect for the hosting activity, if any.
 */
class GuestScreenEffect(
    private val activity: f.j_2?
) {
    /**
     * Does nothing when no activity was found.
     */
    fun run() {
        activity?.let {
            h6.a_2.a(it, true)
        }
    }
}
