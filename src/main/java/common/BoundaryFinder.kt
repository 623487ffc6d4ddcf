package common

/**
 * Finds text boundaries before and after an offset; kind says which boundaries a finder reports.
 */
abstract class BoundaryFinder(val kind: Int) {
    abstract fun precedingOffset(offset: Int): Int

    abstract fun followingOffset(offset: Int): Int
}
