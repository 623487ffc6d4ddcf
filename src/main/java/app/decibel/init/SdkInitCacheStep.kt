package app.decibel.init

import app.decibel.init.DecibelSdkImpl

/**
 * <p>
 * Initializes the cache with the SDK's context.
 * </p>
 */
class SdkInitCacheStep(
    private val sdk: DecibelSdkImpl,
) {
    /**
     * The cache is initialized with the SDK's context; nothing else happens here.
     */
    suspend operator fun invoke() {
        val cache = sdk.cache
        val context = sdk.context
        cache.initialize(context)
    }
}
