/*
 * Builds one shared emoji support state on first use; isSupported stays null when EmojiCompat
 * isn't configured.
 */
package app.text2

import androidx.emoji2.text.EmojiCompat

internal object EmojiSupportHolder {
  val emojiSupport = EmojiSupportState().apply {
    isSupported = when {
      EmojiCompat.isConfigured() -> getSupportState()
      else -> null
    }
  }
}
