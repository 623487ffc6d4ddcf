package app.binding

/** User-property names for the accessibility settings recorded at splash. */
enum class AccessibilityFlags { isScreenReaderEnabled, isSwitchAccessEnabled, fontScale }
