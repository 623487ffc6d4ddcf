/*
 * Activity-result callback with an empty body, shared through one instance in its companion
 * object.
 */
package ui.splash

import androidx.activity.result.ActivityResult

/**
 * Ignores the activity result.
 */
internal class NoOpResultHandler : (ActivityResult) -> Unit {
  override fun invoke(result: ActivityResult) = Unit

  companion object {
    val instance = NoOpResultHandler()
  }
}
