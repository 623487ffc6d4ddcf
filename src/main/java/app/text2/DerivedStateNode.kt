package app.text2

import androidx.compose.runtime.State

internal class DerivedStateNode(val state: State<Any?>, val parent: DerivedStateNode?) {
  /**
   * Captured at construction; isStale compares by identity, not equals.
   */
  val previousValue: Any? = state.value

  // True once this state or any parent no longer holds the value seen at creation
  fun isStale(): Boolean = state.value !== previousValue || parent?.isStale() == true
}
