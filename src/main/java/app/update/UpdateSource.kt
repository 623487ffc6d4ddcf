/*
 * Forwards getUpdates to UpdateSourceImpl and returns its Int result unchanged.
 */
package app.update

object UpdateSource {
    fun getUpdates(): Int {
        return UpdateSourceImpl.getUpdates()
    }
}
