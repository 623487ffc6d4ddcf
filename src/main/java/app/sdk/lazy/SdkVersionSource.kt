package app.sdk.lazy

/**
 * Reports an SDK level.
 */
internal interface SdkVersionSource {
    val sdkLevel: Int
}
