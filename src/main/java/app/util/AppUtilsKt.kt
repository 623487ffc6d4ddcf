/*
 * Extension helpers for enum-set membership, brand grouping and title casing.
 */
@file:JvmName("AppUtilsKt")

package app.util

import app.config.service.Brand
import java.util.EnumSet
import java.util.Locale

fun <T : Enum<T>> EnumSet<T>.containsAny(vararg elements: T): Boolean =
    elements.any { contains(it) }

fun Brand.isSpecialProvider(): Boolean =
    this == Brand.ACE || this == Brand.DPL || this == Brand.PEPCO

/**
 * Lowercases each space-separated word in the root locale, then capitalizes its first char, so
 * "hELLO wORLD" becomes "Hello World".
 */
fun String.toTitleCase(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.ROOT).replaceFirstChar { char -> char.titlecaseChar() }
    }
