/*
 * Marks a Boolean for ForceToBooleanJsonAdapter; runtime retention lets Moshi find it through
 * reflection.
 */
package com.draratix.mobile.data.network.jsonadapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ForceToBoolean
