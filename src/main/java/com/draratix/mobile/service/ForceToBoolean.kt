/*
 * Qualifier that makes Moshi read the marked Boolean fields or parameters leniently, through
 * ForceToBooleanJsonAdapter.
 */
package com.draratix.mobile.service

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class ForceToBoolean
