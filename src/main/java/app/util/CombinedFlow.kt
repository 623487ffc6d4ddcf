package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** combine for twelve flows: emits transform of the latest value of each, once all have emitted. */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> CombinedFlow(
    f1: Flow<T1>, f2: Flow<T2>, f3: Flow<T3>, f4: Flow<T4>, f5: Flow<T5>, f6: Flow<T6>,
    f7: Flow<T7>, f8: Flow<T8>, f9: Flow<T9>, f10: Flow<T10>, f11: Flow<T11>, f12: Flow<T12>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12) -> R
): Flow<R> = combine(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12) { a ->
    transform(a[0] as T1, a[1] as T2, a[2] as T3, a[3] as T4, a[4] as T5, a[5] as T6,
        a[6] as T7, a[7] as T8, a[8] as T9, a[9] as T10, a[10] as T11, a[11] as T12)
}
