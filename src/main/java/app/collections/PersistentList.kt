/*
 * Declares a read-only list whose add, remove, set and applyMutator operations return a
 * PersistentList result instead of changing this list in place, and whose builder() gives a
 * VectorBuilder.
 */
package app.collections

import app.vector.VectorBuilder
import app.vector.VectorList

interface PersistentList<out E> : List<E>, Collection<E> {
  fun add(element: @UnsafeVariance E): PersistentList<E>

  fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

  fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

  fun remove(element: @UnsafeVariance E): PersistentList<E>

  fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

  fun removeAt(index: Int): PersistentList<E>

  fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

  fun applyMutator(mutator: VectorList.Mutator): PersistentList<E>

  fun builder(): VectorBuilder<E>
}
