/*
 * Immutable maintenance screen state, with DEFAULT holding all default values.
 */
package app.maintenance

data class MaintenanceFullViewState(
    val loading: Boolean = false,
    val message: String? = null,
) {

    companion object {
        val DEFAULT = MaintenanceFullViewState()
    }
}
