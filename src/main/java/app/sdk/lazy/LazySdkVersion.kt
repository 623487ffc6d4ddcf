package app.sdk.lazy

import G3.g_2
import W.s1_2
import W.u0_2

/**
 * Reports the SDK level given at construction; the context parameter is not read here.
 */
internal class LazySdkVersion(level: Int, context: SdkContext) : SdkVersionSource {

    private val lazyInfo: u0_2<SdkLevel> = g_2.e(
        SdkLevel(level), s1_2.a
    )

    override val sdkLevel get() = lazyInfo.value.level
}
