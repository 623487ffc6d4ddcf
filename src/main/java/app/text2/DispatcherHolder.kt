/*
 * Holds the main coroutine dispatcher as one shared value.
 */
package app.text2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal object DispatcherHolder {
  val main: MainCoroutineDispatcher = Dispatchers.Main
}
