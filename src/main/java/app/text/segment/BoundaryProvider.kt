/*
 * Declares lookups for the next and previous start and end boundaries around a text position.
 */
package app.text.segment

interface BoundaryProvider {
    fun nextStartBoundary(position: Int): Int
    fun previousEndBoundary(position: Int): Int
    fun previousStartBoundary(position: Int): Int
    fun nextEndBoundary(position: Int): Int
}
