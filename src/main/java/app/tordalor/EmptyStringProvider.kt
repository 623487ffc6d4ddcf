/*
 * Singleton factory that creates a new Compose string state starting empty. It uses structural
 * equality, so writing an equal string does not trigger recomposition.
 */
package app.tordalor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

object EmptyStringProvider : Lambda<MutableState<String>>(0), Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("", structuralEqualityPolicy())
    }
}
