package com.google.android.gms.internal.measurement

/** One measured value. */
class Measurement(private val value: Long) {
    fun value(): Long = value
}
