/*
 * Presents a window of a VectorList as a read-only list that reads through to source by adding
 * offset to each index.
 */
package app.collections

import app.bounds.IndexChecks
import app.vector.VectorList

class RangeList<E>(
  val source: VectorList<E>,
  val offset: Int,
  toIndex: Int,
) : AbstractList<E>() {
  init {
    IndexChecks.checkRangeBounds(offset, toIndex, source.size)
  }

  /**
   * For example, offset 2 and toIndex 5 give size 3, and get(0) reads source[2].
   */
  override val size: Int = toIndex - offset

  override fun get(index: Int): E {
    IndexChecks.checkElementIndex(index, size)
    return source[offset + index]
  }

  override fun subList(fromIndex: Int, toIndex: Int): List<E> {
    IndexChecks.checkRangeBounds(fromIndex, toIndex, size)
    // Nested ranges point straight at source with the offsets added.
    return RangeList(source, offset + fromIndex, offset + toIndex)
  }
}
