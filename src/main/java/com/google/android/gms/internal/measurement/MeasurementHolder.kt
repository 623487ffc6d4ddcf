package com.google.android.gms.internal.measurement

import java.util.concurrent.atomic.AtomicReference

/** The current measurement, replaced as new values arrive. */
object MeasurementHolder {
    @JvmField
    val current = AtomicReference(Measurement(0))
}
