/*
 * Holds composable lambdas, each created once as an object field and reused as button or icon slot
 * content. Each lambda first tests its int flag argument against a mask. If the composer is also
 * skipping, it calls skipToGroupEnd and emits nothing. Otherwise the text lambdas call C3_2.b with
 * a value looked up by numeric id, and the icon lambdas call W0_2.a with a value from M0.b_2.a.
 */
package app.account.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope

import androidx.compose.runtime.Composer

import S.C3_2
import S.W0_2
import androidx.compose.runtime.internal.composableLambdaInstance

object ButtonComposables {
    @JvmField
    val PlaceholderContent = composableLambdaInstance(-1240980836, false) {
            composer: Composer, value: Int ->
        if ((value and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    @JvmField
    val TextButtonContent = composableLambdaInstance(1158698072, false) {
            scope: RowScope, composer: Composer, value2: Int ->
        if ((value2 and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Apart from the looked-up value, the composer and the three trailing ints, every
            // argument is null, zero or false.
            C3_2.b(
                H0.r_2.f(2132018250, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }
    @JvmField
    val SecondaryPillButtonContent = composableLambdaInstance(1088205205, false) {
            scope: RowScope, composer: Composer, value2: Int ->
        if ((value2 and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            C3_2.b(
                H0.r_2.f(2132018922, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }
    @JvmField
    val PrimaryIconContent = composableLambdaInstance(1956680634, false) { composer: Composer, value: Int ->
        if ((value and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            W0_2.a(
                M0.b_2.a(2131231468, composer, 6),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        }
    }
    @JvmField
    val SecondaryIconContent = composableLambdaInstance(763792355, false) { composer: Composer, value: Int ->
        if ((value and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            W0_2.a(
                M0.b_2.a(2131231467, composer, 6),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        }
    }
    @JvmField
    val RowButtonContent = composableLambdaInstance(1704482752, false) {
            scope: ColumnScope, composer: Composer, value2: Int ->
        if ((value2 and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            C3_2.b(
                H0.r_2.f(2132018905, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }
}
