package app.sdk.lazy

/**
 * Context handed to an SDK version source when it is created.
 */
internal interface SdkContext
