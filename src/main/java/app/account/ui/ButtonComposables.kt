package app.account.ui

import E.o_2
import E.t0_2

import W.j_2

import S.C3_2
import S.W0_2

/**
 * Fixed composable lambdas for the account buttons, created once so they are not rebuilt on every
 * recomposition.
 */
object ButtonComposables {
    @JvmField
    val PlaceholderContent = e0.a_2(-1240980836, false) {
            composer: j_2, value: Int ->
        if ((value and 0xB) == 2 && composer.t()) {
            composer.x()
        }
    }
    @JvmField
    val TextButtonContent = e0.a_2(1158698072, false) {
            scope: t0_2, composer: j_2, value2: Int ->
        if ((value2 and 0x51) == 0x10 && composer.t()) {
            composer.x()
        } else {
            // Only the text resource is passed; the final bitmask marks the remaining arguments to
            // use their defaults.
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
    val SecondaryPillButtonContent = e0.a_2(1088205205, false) {
            scope: t0_2, composer: j_2, value2: Int ->
        if ((value2 and 0x51) == 0x10 && composer.t()) {
            composer.x()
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
    val PrimaryIconContent = e0.a_2(1956680634, false) { composer: j_2, value: Int ->
        if ((value and 0xB) == 2 && composer.t()) {
            composer.x()
        } else {
            // Shows an icon from the drawable resource with no content description.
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
    val SecondaryIconContent = e0.a_2(763792355, false) { composer: j_2, value: Int ->
        if ((value and 0xB) == 2 && composer.t()) {
            composer.x()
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
    val RowButtonContent = e0.a_2(1704482752, false) {
            scope: o_2, composer: j_2, value2: Int ->
        if ((value2 and 0x51) == 0x10 && composer.t()) {
            composer.x()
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
