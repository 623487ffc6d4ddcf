/*
 * Function object that always returns the opposite of the flag fixed at construction.
 */
package app.modalsheet

class NegatedFlagSupplier(val flag: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = !flag
}
