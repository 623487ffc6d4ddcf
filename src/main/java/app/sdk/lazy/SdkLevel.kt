package app.sdk.lazy

/**
 * An SDK level as a value, so that state holding it compares by level.
 */
internal data class SdkLevel(val level: Int)
