package app.modalsheet

/** A link's shown text (title) and the address it opens (subtitle). */
data class TextPair(val title: String, val subtitle: String)
