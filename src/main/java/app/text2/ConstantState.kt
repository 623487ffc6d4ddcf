/*
 * Exposes a fixed Boolean as a State that never changes.
 */
package app.text2

import androidx.compose.runtime.State

internal class ConstantState(value: Boolean) : State<Boolean> {
  override val value: Boolean = value
}
