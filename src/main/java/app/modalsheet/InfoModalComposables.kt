package app.modalsheet

import S.C3_2
import H0.r_2
import theme.AppTheme

object InfoModalComposables {

    /**
     * Composable lambda for the info sheet body; it skips work when the composer says nothing
     * changed.
     */
    val infoModalSheetComposable: e0.a_2 =
        e0.a_2(1268372037, false, { composer: W.j_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.x()
            } else {
                // The trailing 196608 is the changed-bits value passed through to the call.
                S.X_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608)
            }
        })

    init {
        // Built only for its side effects at object init; the result is not stored.
        e0.a_2(-821554867, false, { composer: W.j_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.x()
            } else {
                C3_2.b(
                    r_2.f(2132017340, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070
                )
            }
        })
        // Mask 0x51 with value 16 is the skip test for a three-parameter lambda with a scope
        // receiver.
        e0.a_2(571208598, false, { _: E.s_2, composer: W.j_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.t()) {
                composer.x()
            } else {
                // Column node holding the image and the text, emitted directly through the composer
                val columnModifier =
                    androidx.compose.foundation.layout.e_2.e(i0.h_2.a_2.a, AppTheme.spacing(composer).medium)
                // Alignment for the column's children.
                val alignment = i0.b_2.a_2.n
                val measurePolicy = E.p_2.a(E.d_2.c, alignment, composer, 48)
                val compositeKeyHash = composer.E()
                val localMap = composer.A()
                val materializedModifier = i0.g_2.c(composer, columnModifier)
                val factory = H0.g_2.a_2.b_4
                // A node can only be emitted when the composer has an applier; without one this
                // throws.
                if (composer.u() == null) {
                    Fb.c_2.c()
                    throw NullPointerException()
                }
                composer.s()
                // While inserting, a new node is created from the factory; otherwise the existing
                // node is reused.
                if (composer.n()) {
                    composer.v(factory)
                } else {
                    composer.B()
                }
                A.E0_2.g(H0.g_2.a_2.f, composer, measurePolicy)
                A.E0_2.g(H0.g_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = H0.g_2.a_2.g
                // The composite key hash is written only on insert or when it differs from the
                // stored value.
                if (composer.n() || composer.f() != compositeKeyHash) {
                    v0.k_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                A.E0_2.g(H0.g_2.a_2.d_4, composer, materializedModifier)
                A.f0_2.a(M0.b_2.a(2131231566, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                C3_2.b(
                    r_2.f(2132017339, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070
                )
                // Closes the node opened by s above; every s needs a matching close.
                composer.I()
            }
        })
    }
}
