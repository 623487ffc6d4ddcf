package options

/** The kinds of views the SDK can mask in what it captures. */
enum class MaskingType {
    EDIT_TEXT,
    TEXT_VIEW,
    WEB_VIEW,
    NO_MASK,
}
