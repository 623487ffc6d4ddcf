package app.text2

/** The support state used once EmojiCompat has failed to load. */
internal object EmojiSupportDefaults {
  val notSupported = ConstantState(false)
}
