/*
 * Declares a single accessor for an item's name.
 */
package app.binding

interface NamedItem {
    fun getName(): String
}
