/*
 * Exposes an SDK level held in Compose state with structural equality, so reads of sdkLevel are
 * tracked by the snapshot system.
 */
package app.sdk.lazy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal class LazySdkVersion(level: Int, context: SdkContext) : SdkVersionSource {

    private val lazyInfo: MutableState<SdkLevel> = mutableStateOf(
        SdkLevel(level), structuralEqualityPolicy()
    )

    override val sdkLevel get() = lazyInfo.value.level
}
