/*
 * Declares a read-only set whose add and mutate both return a LinkedSet.
 */
package app.collections

import app.runtime.StateRegistry
import app.sets.LinkedSet

interface PersistentSet<out E> : Set<E>, Collection<E> {
  fun add(element: @UnsafeVariance E): LinkedSet<E>

  fun mutate(mutator: StateRegistry.Updater): LinkedSet<E>
}
