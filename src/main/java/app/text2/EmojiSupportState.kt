/*
 * Reports whether EmojiCompat is ready as Compose state. The result is a constant true when
 * loading has already succeeded, and otherwise a mutable state that turns true once initialisation
 * completes.
 */
package app.text2

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

internal class EmojiSupportState {
  var isSupported: State<Boolean>? = null

  fun getSupportState(): State<Boolean> {
    val emojiCompat = EmojiCompat.get()
    return when (emojiCompat.loadState) {
      EmojiCompat.LOAD_STATE_SUCCEEDED -> ConstantState(true) // loaded
      else -> { // not loaded yet, the callback reports the outcome
        val state = mutableStateOf(false)
        emojiCompat.registerInitCallback(
          object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
              state.value = true
              // isSupported is swapped for a constant, so later readers no longer hold the mutable
              // state.
              isSupported = ConstantState(true)
            }

            override fun onFailed(throwable: Throwable?) {
              // On failure the state already returned stays false.
              isSupported = EmojiSupportDefaults.notSupported
            }
          },
        )
        state
      }
    }
  }
}
